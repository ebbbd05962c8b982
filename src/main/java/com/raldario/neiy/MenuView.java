/*
 * Draws the main menu on a SurfaceView from its own render thread and turns touches into menu
 * actions. The surface callbacks start and stop that thread. Each pass of run locks the canvas,
 * draws a full-screen cover with six buttons on top, and then waits before the next frame. A touch
 * down only swaps the touched button to its pressed image through the index fields. A touch up
 * resets every index and triggers the action of the button under the finger. Bitmaps and
 * rectangles are built once in the constructor from Game's size and scale, so Game must already
 * hold the display size when this view is constructed.
 */
package com.raldario.neiy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.cmgame.billing.api.GameInterface;

import com.raldario.neiy.basic.ImageManager;
import com.raldario.neiy.basic.sound.SoundManagerImpl;
import com.raldario.neiy.game.Game;

public class MenuView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {

	/**
	 * Stop signal for the render loop: false keeps run drawing and true ends it. It is volatile so
	 * that writes from the UI thread are seen by the render thread.
	 */
	volatile boolean flag;
	Thread thread;
	/**
	 * Set and posted only on the render thread, inside run.
	 */
	Canvas canvas;
	SurfaceHolder sur;
	Paint paint;
	MenuActivity activity;

	Paint paintRectF;
	Bitmap bmp_cover = null;
	/**
	 * Destination for the cover image, spanning the whole display, so the cover is stretched to
	 * the screen size.
	 */
	Rect rectF_cover;

	// 按钮图片索引（0 常态，1 按下）
	private int index_start = 0;
	private int index_option = 0;
	private int index_help = 0;
	private int index_about = 0;
	private int index_exit = 0;
	private int index_more = 0;

	/**
	 * Each array holds two images, the normal one at 0 and the pressed one at 1, and is indexed by
	 * the matching index_ field.
	 */
	Bitmap[] bmp_start = null;
	Bitmap[] bmp_option = null;
	Bitmap[] bmp_exit = null;
	Bitmap[] bmp_more = null;
	Bitmap[] bmp_help = null;
	Bitmap[] bmp_about = null;

	/**
	 * Screen-space rectangles, used both as draw destinations and as hit areas in onTouchEvent.
	 */
	RectF rectF_start;
	RectF rectF_option;
	RectF rectF_help;
	RectF rectF_exit;
	RectF rectF_more;
	RectF rectF_about;

	// 建立事件,触点
	private float startX = 150f;
	/**
	 * Layout in unscaled units. The start, option, help and exit buttons stack in a column at
	 * x=150, starting at y=350, with each one 85 units below the last. With a scale of 1, the exit
	 * button's top is at 350+85*3=605.
	 */
	private float startY = 350f;
	private float stepY = 85f;

	/**
	 * Overwritten at the start of every touch event, so during ACTION_UP they hold the release
	 * point and not the press point.
	 */
	private float downX = 0;
	private float downY = 0;
	private float upX = 0;
	private float upY = 0;

	public MenuView(MenuActivity activity) {
		super(activity);
		this.activity = activity;
		sur = this.getHolder();
		sur.addCallback(this);

		// 初始化
		paint = new Paint();
		paint.setAntiAlias(true);

		paintRectF = new Paint();
		paintRectF.setColor(Color.RED);
		paintRectF.setStyle(Paint.Style.STROKE);

		// initBitmap must run before initRect, because the rectangles take their sizes from each
		// bmp_*[0].
		initBitmap();
		initRect();
		resetID();
	}

	public void resetID() {
		index_start = 0;
		index_option = 0;
		index_exit = 0;
		index_more = 0;
		index_about = 0;
		index_help = 0;
	}

	/**
	 * Loads the cover and, for each button, its normal image into slot 0 and its pressed image
	 * into slot 1.
	 */
	public void initBitmap() {
		bmp_cover = ImageManager.readBitmap(getResources(), R.drawable.chaoren);

		bmp_start = new Bitmap[2];
		bmp_start[0] = ImageManager
				.readBitmap(getResources(), R.drawable.kaishi);
		bmp_start[1] = ImageManager.readBitmap(getResources(),
				R.drawable.kaishi1);

		bmp_option = new Bitmap[2];
		bmp_option[0] = ImageManager.readBitmap(getResources(),
				R.drawable.xuanze);
		bmp_option[1] = ImageManager.readBitmap(getResources(),
				R.drawable.xuanze1);

		bmp_help = new Bitmap[2];
		bmp_help[0] = ImageManager
				.readBitmap(getResources(), R.drawable.bangzhu);
		bmp_help[1] = ImageManager.readBitmap(getResources(),
				R.drawable.bangzhu1);

		bmp_about = new Bitmap[2];
		bmp_about[0] = ImageManager.readBitmap(getResources(),
				R.drawable.guanyu);
		bmp_about[1] = ImageManager.readBitmap(getResources(),
				R.drawable.guanyu2);

		bmp_more = new Bitmap[2];
		bmp_more[0] = ImageManager.readBitmap(getResources(),
				R.drawable.gengduoyouxi0);
		bmp_more[1] = ImageManager.readBitmap(getResources(),
				R.drawable.gengduoyouxi2);

		bmp_exit = new Bitmap[2];
		bmp_exit[0] = ImageManager.readBitmap(getResources(),
				R.drawable.tuichu);
		bmp_exit[1] = ImageManager.readBitmap(getResources(),
				R.drawable.tuichu1);

	}

	/**
	 * A button's position is scaled by Game's scale factors, but its size is the bitmap's pixel
	 * size divided by 1.5 and is not scaled. For example, with scaleX 2 and a 300-px-wide start
	 * image, rectF_start runs from x=300 to x=500.
	 */
	public void initRect() {
		rectF_cover = new Rect(0, 0, Game.get_actualWidth(),
				Game.get_actualHeight());
		rectF_start = new RectF(Game.getScaleX() * startX, Game.getScaleY()
				* (startY), Game.getScaleX() * startX + bmp_start[0].getWidth()
				/ (1.5f), Game.getScaleY() * (startY) + bmp_start[0].getHeight()
				/ (1.5f));

		rectF_option = new RectF(Game.getScaleX() * startX, Game.getScaleY()
				* (startY + stepY * 1), Game.getScaleX() * startX
				+ bmp_option[0].getWidth() / (1.5f), Game.getScaleY()
				* (startY + stepY * 1) + bmp_option[0].getHeight() / (1.5f));

		rectF_help = new RectF(Game.getScaleX() * startX, Game.getScaleY()
				* (startY + stepY * 2), Game.getScaleX() * startX
				+ bmp_help[0].getWidth() / (1.5f), Game.getScaleY()
				* (startY + stepY * 2) + bmp_help[0].getHeight() / (1.5f));

		rectF_exit = new RectF(Game.getScaleX() * startX, Game.getScaleY()
				* (startY + stepY * 3), Game.getScaleX() * startX
				+ bmp_exit[0].getWidth() / (1.5f), Game.getScaleY()
				* (startY + stepY * 3) + bmp_exit[0].getHeight() / (1.5f));

		// The "more" button sits 100 scaled units from the left and 50 down. The "about" button
		// mirrors it from the right edge. With a 1080-px display, scaleX 1 and a 150-px image, its
		// left edge is 1080-100-100=880 and its right edge is 980.
		rectF_more = new RectF(Game.getScaleX() * 100, Game.getScaleY() * 50,
				Game.getScaleX() * 100 + bmp_more[0].getWidth() / 1.5f,
				Game.getScaleY() * 50 + bmp_more[0].getHeight() / 1.5f);

		rectF_about = new RectF(Game.get_actualWidth() - Game.getScaleX() * 100
				- bmp_about[0].getWidth() / 1.5f, Game.getScaleY() * 50,
				Game.get_actualWidth() - Game.getScaleX() * 100, Game
						.getScaleY() * 50 + bmp_about[0].getHeight() / 1.5f);
	}

	@Override
	public void draw(Canvas canvas) {
		// Nothing is drawn until the cover is loaded. Passing a null source rect draws the whole
		// bitmap scaled into the destination, and each button's image is chosen by its index
		// field.
		if (bmp_cover != null) {
			canvas.drawBitmap(bmp_cover, null, rectF_cover, null);
			canvas.drawBitmap(bmp_start[index_start], null, rectF_start, null);
			canvas.drawBitmap(bmp_option[index_option], null, rectF_option,
					null);
			canvas.drawBitmap(bmp_help[index_help], null, rectF_help, null);

			canvas.drawBitmap(bmp_exit[index_exit], null, rectF_exit, null);
			canvas.drawBitmap(bmp_more[index_more], null, rectF_more, null);
			canvas.drawBitmap(bmp_about[index_about], null, rectF_about, null);

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only logs, and reports the back key as handled. Every other key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.i("H", "\ufffd\ufffd\ufffd\u063c\ufffd");

			return true;
		}
		return false;
	}

	@Override
	public void run() {
		// 控制循环
		while (!flag) {
			// 获取当前时间
			long start = System.currentTimeMillis();

			// draw
			try {
				// lockCanvas can return null when the surface is not ready. Any exception from
				// drawing is caught here, and finally unlocks only a non-null canvas, so the
				// surface is never left locked.
				canvas = sur.lockCanvas();
				draw(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (canvas != null)
					sur.unlockCanvasAndPost(canvas);
			}

			long end = System.currentTimeMillis();

			// Yields in a loop until more than 30 ms have passed since the frame began, then
			// sleeps another 30 ms. Each frame therefore takes a little over 60 ms, which is
			// roughly 16 frames per second.
			int differ = (int) (end - start);

			while (differ <= 30) {
				differ = (int) (System.currentTimeMillis() - start);
				// 如果在规定的时间内能够完成则进行线程等待
				Thread.yield();
			}
			try {
				Thread.sleep(30);
			} catch (Exception e) {
			}

		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder sur, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder sur) {
		// Clearing flag before starting a fresh thread lets drawing resume after an earlier stop,
		// such as the one set when the start button is pressed.
		flag = false;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder sur) {
		// Waits for the render thread to stop, so it never draws on a destroyed surface.
		flag = true;
		try {
			thread.join();
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Always returns true, so the view keeps receiving the rest of the gesture, including
	 * ACTION_UP.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		downX = event.getX();
		downY = event.getY();

		Intent intent = new Intent();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The click sound plays on every press, even one that hits no button.
			SoundManagerImpl.getInstance(MenuActivity.main).playSoundEffect(R.raw.btn_click);
			// Buttons are tested in a fixed order, and only the first hit is marked as pressed.
			if (rectF_start.contains(downX, downY)) {
				index_start = 1;
			} else if (rectF_option.contains(downX, downY)) {
				index_option = 1;
			} else if (rectF_help.contains(downX, downY)) {
				index_help = 1;
			} else if (rectF_exit.contains(downX, downY)) {
				index_exit = 1;
			} else if (rectF_more.contains(downX, downY)) {
				index_more = 1;
			} else if (rectF_about.contains(downX, downY)) {
				index_about = 1;
			}
			break;

		case MotionEvent.ACTION_UP:
			upX = event.getX();
			upY = event.getY();

			// Clearing all indexes before dispatch returns every button to its normal image,
			// whatever was hit.
			resetID();

			if (rectF_start.contains(downX, downY)) {
				intent = new Intent(MenuActivity.main, GameActivity.class);
				MenuActivity.main.startActivity(intent);
				// Stops the render loop once the game screen is launched. It runs again only if
				// surfaceCreated is called again.
				flag = true;
			} else if (rectF_option.contains(downX, downY)) {
				intent = new Intent(MenuActivity.main, OptionActivity.class);
				MenuActivity.main.startActivity(intent);
			} else if (rectF_help.contains(downX, downY)) {
				intent = new Intent(MenuActivity.main, HelpActivity.class);
				MenuActivity.main.startActivity(intent);
			} else if (rectF_exit.contains(downX, downY)) {
				// Exit goes through the SDK exit dialog in MenuActivity, and "more" opens the
				// SDK's more-games view, so neither one starts an activity here.
				MenuActivity.main.exitGame();
			} else if (rectF_more.contains(downX, downY)) {
				GameInterface.viewMoreGames(MenuActivity.main);
			} else if (rectF_about.contains(downX, downY)) {
				intent = new Intent(MenuActivity.main, AboutActivity.class);
				MenuActivity.main.startActivity(intent);
			}

			break;
		default:
			break;
		}

		return true;
	}

	public void recycle() {

	}

}
