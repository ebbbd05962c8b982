/*
 * Shows the game-over screen as a plain View. It draws a background, a score panel with the
 * current and best scores, and retry and return buttons. Both scores are copied to strings when
 * the view is built, so later changes are not shown. All positions come from Game's actual screen
 * size. A touch-down on retry calls GameActivity.restartGame; one on return finishes the activity.
 */
package com.raldario.neiy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.raldario.neiy.basic.ImageManager;
import com.raldario.neiy.game.Game;

public class GameOverView extends View
{
	private Game game;
	private GameActivity activity;
	private Bitmap bgBitmap;
	private Bitmap scoreBitmap;
	private Bitmap[] retryBitmap;
	private Bitmap[] returnBitmap;
	private Bitmap retry;
	private Bitmap back;
	private float screenHeight;
	private float screenWidth;
	private String score;
	private String highScore;
	private Paint paint;
	private RectF retryRect;
	private RectF returnRect;
	private RectF scoreRect;
	
	public GameOverView(GameActivity activity,Game game)
	{
		super(activity);
		this.game = game;
		this.activity = activity;
		this.score = String.valueOf(game.getScore());
		this.highScore = String.valueOf(game.getBestScore());
		
		screenHeight = Game.get_actualHeight();
		screenWidth = Game.get_actualWidth();
		
		bgBitmap = ImageManager.load(activity, R.drawable.gameover_bg,false);
		scoreBitmap = ImageManager.load(activity, R.drawable.defen,false);
		
		// Index 0 is the normal image and index 1 the pressed image, which is swapped in on touch.
		retryBitmap = new Bitmap[]{
				ImageManager.load(activity, R.drawable.jixuyouxi1,false),
				ImageManager.load(activity, R.drawable.jixuyouxi,false)
		};
		returnBitmap = new Bitmap[]{
				ImageManager.load(activity, R.drawable.fanhuizhu1,false),
				ImageManager.load(activity, R.drawable.fanhuizhu,false)
		};
		
		retry = retryBitmap[0];
		back = returnBitmap[0];
		
		// Each button is 2/3 of its bitmap's width, centred horizontally. Retry runs from
		// mid-height down one bitmap height, and return sits directly below it. Example: on a
		// 480x800 screen with a 300x90 bitmap, retry spans x 140 to 340 and y 400 to 490, and
		// return spans y 490 to 580.
		retryRect = new RectF((screenWidth)/2 - retry.getWidth()/3, (screenHeight)/2,
				(screenWidth)/2 + retry.getWidth()/3, (screenHeight)/2 + retry.getHeight());
		returnRect = new RectF((screenWidth)/2 - back.getWidth()/3, (screenHeight)/2 + back.getHeight(),
				(screenWidth)/2 + back.getWidth()/3, (screenHeight)/2 + back.getHeight()*2);
		scoreRect = new RectF((screenWidth)/2 - scoreBitmap.getWidth()/3, (screenHeight)/5,
				(screenWidth)/2 + scoreBitmap.getWidth()/3, (screenHeight)/5 + scoreBitmap.getHeight()*2/3);
		
		paint = new Paint();
		paint.setAntiAlias(true);
		
		this.setKeepScreenOn(true);
	}
	
	/**
	 * Recycles every bitmap. Drawing a recycled bitmap throws, so call this only once the view
	 * will not be drawn again.
	 */
	public void clear()
	{
		bgBitmap.recycle();
		bgBitmap = null;
		scoreBitmap.recycle();
		scoreBitmap = null;
		retryBitmap[0].recycle();
		retryBitmap[1].recycle();
		retryBitmap = null;
		returnBitmap[0].recycle();
		returnBitmap[1].recycle();
		returnBitmap = null;
		
		retry = null;
		back = null;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		canvas.drawBitmap(bgBitmap, null, new RectF(0,0,screenWidth,screenHeight),paint);
		canvas.drawBitmap(scoreBitmap, null,scoreRect,paint);
		
		paint.setTextSize(30f);
		paint.setColor(Color.WHITE);
		// The score sits a third of the way down the panel and the best score two thirds of the
		// way, each shifted 10 pixels lower. With a panel from 160 to 220, the score is drawn at y
		// 190 and the best score at y 210.
		canvas.drawText(score, Game.get_actualWidth()/2 -5, scoreRect.top* 2/3 + scoreRect.bottom/3 + 10, paint);
		canvas.drawText(highScore, Game.get_actualWidth()/2 -5, scoreRect.top /3 + scoreRect.bottom*2/3 + 10, paint);
		
		canvas.drawBitmap(retry, null, retryRect, paint);
		canvas.drawBitmap(back, null, returnRect, paint);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float x = event.getX();
		float y = event.getY();
		
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			if(retryRect.contains(x, y))
			{
				game.playSound(R.raw.btn_click);
				// The pressed image is set before restartGame replaces the content view, so it may
				// never be drawn.
				retry = retryBitmap[1];
				invalidate();
				activity.restartGame();
			}
			else if(returnRect.contains(x, y))
			{
				game.playSound(R.raw.btn_click);
				back = returnBitmap[1];
				invalidate();
				activity.finish();
			}
		}
		
		return super.onTouchEvent(event);
	}
}
