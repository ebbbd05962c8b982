/*
 * Draws and advances the game on its own thread. Each loop pass locks the canvas and draws the
 * game and the HUD: three skill icons with counts, a defense bubble with its count, and a pause
 * icon. It then posts the frame, calls game.calc and sleeps so a pass takes at least 40 ms. The
 * static game must be set before the layout is inflated. The static view lets GameActivity reach
 * the live instance. Touches go to GameActivity.buy_index for items, to the pause icon, to the
 * pause menu, or make the ninja jump.
 */
package com.raldario.neiy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.raldario.neiy.basic.ImageManager;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Ninja;
import com.raldario.neiy.sprite.NinjaStatus;

public class GameSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable {
	private SurfaceHolder holder;
	public static Game game;
	private Paint paint;
	/**
	 * Set by the pause icon, pause() and surfaceDestroyed. When it is set, draw paints the pause
	 * menu and then ends the loop.
	 */
	private boolean isPause;
	/**
	 * Volatile because the UI thread writes it (in buy, stopth and resume) while the render thread
	 * reads it in run.
	 */
	public volatile boolean isRunning;

	private Thread thread;

	// values for getting thread current running speed
	private static final int fpsX = 0; // X starting point
	private static final int fpsY = 20; // Y starting point
	private boolean isFPS; // show the running speed
	private transient long startTime; // the starting time
	private transient double frameCount; // frame number
	private transient double curFPS; // current speed

	private int screenWidth;
	private int screenHeight;

	private Bitmap fen;
	private Bitmap hong;
	private Bitmap cheng;
	private Bitmap qipao;
	private Bitmap pauseIcon;
	private Bitmap conti;
	private Bitmap back;
	private RectF rectCont;
	private RectF rectBack;
	private Paint paint2;

	/**
	 * Field initializers run before the constructor body, so GameSurfaceView.game must already be
	 * assigned here.
	 */
	private Context context = GameSurfaceView.game.getContext();

	GameActivity main;

	public static GameSurfaceView view;

	public GameSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Publishes this instance so GameActivity's billing code can stop and resume its loop.
		view = this;
		screenWidth = Game.get_actualWidth();
		screenHeight = Game.get_actualHeight();
		// The cast requires that the game's context be a GameActivity.
		main = (GameActivity) game.getContext();
		holder = this.getHolder();
		holder.addCallback(this);

		setKeepScreenOn(true);

		paint = new Paint();
		paint2 = new Paint();
		paint2.setColor(0xffffffff);
		paint2.setTextSize(20);

		isFPS = false;
		// 技能图片
		fen = ImageManager.load(context, R.drawable.skill1, false);
		hong = ImageManager.load(context, R.drawable.skill2, false);
		cheng = ImageManager.load(context, R.drawable.skill3, false);
		qipao = ImageManager.load(context, R.drawable.zaozi1, false);
		pauseIcon = ImageManager.load(context, R.drawable.zanting, false);
		conti = ImageManager.load(context, R.drawable.jixuyouxi1, false);
		back = ImageManager.load(context, R.drawable.fanhuizhu1, false);
		// The continue button is centred horizontally with its bottom edge at a third of the
		// height, and the return button starts at that line. On 480x800 with 200x80 images,
		// continue spans y 186 to 266 and return spans y 266 to 346.
		rectCont = new RectF(screenWidth / 2 - conti.getWidth() / 2,
				screenHeight / 3 - conti.getHeight(), screenWidth / 2
						+ conti.getWidth() / 2, screenHeight / 3);
		rectBack = new RectF(screenWidth / 2 - back.getWidth() / 2,
				screenHeight / 3, screenWidth / 2 + back.getWidth() / 2,
				screenHeight / 3 + back.getHeight());
	}

	/**
	 * While either activity flag is set, a pass does nothing but check the flags again. The thread
	 * ends once isRunning is false.
	 */
	public void run() {
		while (isRunning) {
			if (!main.isPause && !main.pause) {

				long startTime = System.currentTimeMillis();

				// lockCanvas can return null when the surface is not ready. That frame is not
				// drawn, but game.calc still runs.
				Canvas canvas = holder.lockCanvas();
				if (canvas != null) {
					draw(canvas);

					if (isFPS) {
						showFPS(canvas);
					}
					holder.unlockCanvasAndPost(canvas);
				}
				try {
					// The game steps after drawing, so each posted frame shows the state from
					// before this update.
					game.calc();

					long endTime = System.currentTimeMillis();
					long differ = endTime - startTime;

					// keep each frame at least 40 ms long
					if (differ < 40L) {
						Thread.sleep(40L - differ);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		}

	}

	/**
	 * The rate is rounded to two decimals. Example: 20 frames over 800,000,000 ns gives 2e12 / 8e8
	 * = 2500, rounded, then divided by 100, which is 25.0.
	 */
	private void tickFrames() { // recalculates the fps every 20 frames
		frameCount++;
		if (frameCount == 20) {
			frameCount = 0;
			long tempStamp = System.nanoTime();
			long span = (tempStamp - startTime);
			startTime = tempStamp;
			curFPS = Math.round((20 * 1.0E11) / span) / 100.0;
		}
	}

	private void showFPS(Canvas canvas) {
		tickFrames(); // refresh the fps
		paint.setColor(Color.WHITE);
		paint.setTextSize(18); // set the text size
		paint.setAntiAlias(true); // set text to anti-aliasing
		canvas.drawText("FPS:" + curFPS, fpsX, fpsY, paint); // displays the fps
																// at fpsX, fpsY
	}

	/**
	 * The icon labelled with skill1 is the hong bitmap on the far left, which matches rect_hong
	 * and buy_index 3 in onTouchEvent. The three icons sit side by side, 20 pixels above two
	 * pause-icon heights from the bottom.
	 */
	public void draw(Canvas canvas) {
		super.draw(canvas);
		int status = game.get_status();
		game.draw(canvas);

		canvas.drawBitmap(hong, 0, screenHeight - pauseIcon.getHeight() * 2
				- 20, paint);
		canvas.drawBitmap(fen, 0 + hong.getWidth(), screenHeight
				- pauseIcon.getHeight() * 2 - 20, paint);
		canvas.drawBitmap(cheng, 0 + hong.getWidth() * 2, screenHeight
				- pauseIcon.getHeight() * 2 - 20, paint);
		canvas.drawBitmap(qipao, screenWidth - pauseIcon.getWidth() * 3,
				screenHeight - qipao.getHeight(), paint);

		canvas.drawText("" + main.skill1, hong.getWidth() / 2 - 10,
				screenHeight - pauseIcon.getHeight() * 2 + hong.getHeight() / 2
						- 20, paint2);
		canvas.drawText("" + main.skill2, hong.getWidth() + hong.getWidth() / 2
				- 10, screenHeight - pauseIcon.getHeight() * 2
				+ hong.getHeight() / 2 - 20, paint2);
		canvas.drawText("" + main.skill3, hong.getWidth() * 2 + hong.getWidth()
				/ 2 - 10, screenHeight - pauseIcon.getHeight() * 2
				+ hong.getHeight() / 2 - 20, paint2);
		canvas.drawText("" + main.defense, screenWidth - pauseIcon.getWidth()
				* 3 + qipao.getWidth() / 2 - 5, screenHeight - 25, paint2);

		canvas.drawBitmap(pauseIcon, screenWidth - pauseIcon.getWidth(),
				screenHeight - pauseIcon.getHeight(), paint);

		// The menu is drawn once, then isRunning is cleared so the loop exits and the menu stays
		// on screen until resume starts a new thread.
		if (isPause) {

			// During game over no continue or return buttons are drawn.
			if (status != Game.GAME_OVER) {
				canvas.drawBitmap(conti, null, rectCont, paint);
				canvas.drawBitmap(back, null, rectBack, paint);
			}

			isRunning = false;
		}

	}

	public void startth() {
		resume();
	}

	public void stopth() {
		isRunning = false;
	}

	public void pause() {
		isPause = true;
	}

	public void nopause() {
		isPause = false;
	}

	/**
	 * Each call stops and waits for the previous loop before it starts a new thread, so only one
	 * thread draws. It also sets the game status back to running.
	 */
	public void resume() {
		stopth();
		if (thread != null) {
			try {
				// Called on the UI thread, this blocks until the old loop finishes its current
				// pass, which is at most about one frame plus the sleep.
				thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		isRunning = true;
		thread = new Thread(this);
		thread.start();
		game.set_status(Game.GAME_START);
	}

	Rect rect_hong;
	Rect rect_fen;
	Rect rect_cheng;
	Rect rect_qipao;

	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		// The touch rectangles are rebuilt on each event from the current sizes, so they match the
		// positions draw uses.
		Rect rect = new Rect(screenWidth - pauseIcon.getWidth(), screenHeight
				- pauseIcon.getHeight(), screenWidth, screenHeight);
		rect_hong = new Rect(0, screenHeight - pauseIcon.getHeight() * 2 - 20,
				hong.getWidth(), screenHeight - pauseIcon.getHeight() * 2 - 20
						+ hong.getHeight());
		rect_fen = new Rect(0 + hong.getWidth(), screenHeight
				- pauseIcon.getHeight() * 2 - 20, hong.getWidth() * 2,
				screenHeight - pauseIcon.getHeight() * 2 - 20
						+ hong.getHeight());
		rect_cheng = new Rect(0 + hong.getWidth() * 2, screenHeight
				- pauseIcon.getHeight() * 2 - 20, hong.getWidth() * 3, screenHeight
				- pauseIcon.getHeight() * 2 - 20 + hong.getHeight());
		rect_qipao = new Rect(screenWidth - pauseIcon.getWidth() * 3,
				screenHeight - qipao.getHeight(), screenWidth
						- pauseIcon.getWidth() * 3 + qipao.getWidth(),
				screenHeight);

		// Checks run in order: items and the defense bubble, even while paused, then the pause
		// icon, then the menu buttons only while paused, and otherwise a jump only while the loop
		// is running.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (rect_hong.contains(x, y)) {
				main.buy_index(3);

			} else if (rect_fen.contains(x, y)) {
				main.buy_index(4);
			} else if (rect_cheng.contains(x, y)) {
				main.buy_index(5);
			} else if (rect_qipao.contains(x, y)) {
				main.buy_index(2);
			} else if (rect.contains(x, y)) {
				if (!isPause) {
					isPause = true;
					game.set_status(Game.GAME_PAUSE);

				}
			} else if (isPause) {
				if (rectCont.contains(x, y)) {
					game.playSound(R.raw.btn_click);
					isPause = false;
					resume();

				} else if (rectBack.contains(x, y)) {
					game.playSound(R.raw.btn_click);
					game.gameOver();
				}
			} else if (isRunning) {
				Ninja ninja = game.getNinja();
				if (ninja.getStatus() == NinjaStatus.Climb) {
					// Taps while not climbing, such as in mid-air, start no new jump.
					ninja.setStatus(NinjaStatus.Jump);
					game.playSound(R.raw.jump);
				}
			}
		}
		return super.onTouchEvent(event);
	}

	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
			int height) {
		// Both this view's size and Game's shared size follow the surface. The menu rectangles
		// built in the constructor keep their old values.
		screenHeight = height;
		screenWidth = width;

		Game.setActualWidthHeight(width, height);
	}

	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		resume();
	}

	/**
	 * Marks the view paused and ends the loop without waiting for the thread, so a pass in
	 * progress may still finish.
	 */
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		pause();
		isRunning = false;
	}
}
