/*
 * Holds fixed pools of star effect objects and the flags that mark the high-score celebration. The
 * constructor fills every pool through init and only then clears the celebration flags.
 * congratulations raises those flags and stamps both timing fields from the game clock, and
 * drawEnemy and startDrawHSstar report that state to callers.
 */
package com.raldario.neiy.sprite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.neiy.basic.Sprite;
import com.raldario.neiy.game.Game;

public class Star implements Sprite
{
	private Context _context;
	private Ninja _ninja;
	private Game _game;

	private boolean _getHighScore;
	private long _startDrawHS;
	private long _endDrawHS;
	
	private StarType _colStar;
	private StarType _climbStar;
	private int[] _boowMusic = new int[20];
	private float _musicStart = 0;
	private boolean _startDrawHSstar;
	private boolean _startDrawHSFirecrackersAndNoMonsters;
	private float _collisionFirstTime;
	
	
	/**
	 * Pool sizes are fixed at 30, 200 and 600, and init fills every slot, so no entry is null once
	 * the constructor returns.
	 */
	OneStar[] _starClimb  = new OneStar[30];
	OneStar[] _starCollision = new OneStar[200];
	OneStar[] _starCongra = new OneStar[600];
	
	
	public Star(Game game,Context context)
	{
		_game = game;
		_context = context;
		_ninja = game.getNinja();
		init();
		_getHighScore = false;
		_startDrawHSstar = false;
		_startDrawHSFirecrackersAndNoMonsters = false;
	}
	
	/**
	 * Builds a new OneStar for each slot, 830 in total, all sharing the same game and resources;
	 * calling it again replaces every existing entry.
	 */
	public void init()
	{
		for(int i = 0; i < _starClimb.length; i ++ )
		{
			_starClimb[i] = new OneStar(_game,_context.getResources());
		
		}
		
		for(int i = 0; i < _starCollision.length; i ++ )
		{
			_starCollision[i] = new OneStar(_game,_context.getResources());
		}
		
		for(int i = 0; i < _starCongra.length; i ++ )
		{
			_starCongra[i] = new OneStar(_game,_context.getResources());
		}
		
	}

	/**
	 * True only when _endDrawHS is strictly later than _startDrawHS; before any call to
	 * congratulations both are 0, so it returns false.
	 */
	public boolean drawEnemy() {
		return _endDrawHS - _startDrawHS > 0;
	}
	
	public boolean startDrawHSstar()
	{
		return _startDrawHSstar;
	}
	
	public void collisionStar(int []starType,float collisionPosY, long helpY,int musicType)
	{
	}

	
	/**
	 * Sets all three celebration flags and reads the game clock into both timing fields, so each
	 * call restarts the timing.
	 */
	public void congratulations()
	{
		_getHighScore = true;
		_startDrawHSstar = true;
		_startDrawHSFirecrackersAndNoMonsters = true;
		_startDrawHS = _game.getGameTime();
		_endDrawHS = _game.getGameTime();
	}
	
	
	@Override
	public void calc() {
	}

	
	@Override
	public void draw(Canvas canvas) {
		
	
	}

	@Override
	public void getRect(RectF rectf) {

	}

	public void setCollisionFirstTime()
	{
		_collisionFirstTime = 0;
	}
}
