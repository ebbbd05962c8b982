/*
 * Keeps a pool of 20 spiralling sprites built up front and forwards calc and draw only to active
 * ones, so finished sprites cost nothing until they are reused.
 */
package com.raldario.neiy.sprite.commom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.raldario.neiy.game.Game;

public class AttractedStarMng {
	private AttractedNinja[] _starArray;
	
	public AttractedStarMng(Context context, Game game) {
		_starArray = new AttractedNinja[20];
		
		for (int i = 0; i < _starArray.length; i ++) {
			_starArray[i] = new AttractedNinja(game, context);
		}
	}
	
	public void calc() {
		for (int i = 0; i < _starArray.length; i ++) {
			if (_starArray[i].beInited())
				_starArray[i].calc();
		}
	}
	
	public void draw(Canvas canvas) {
		for (int i = 0; i < _starArray.length; i ++) {
			if (_starArray[i].beInited())
				_starArray[i].draw(canvas);
		}
	}
	
	public void setStar(float x1, float y1, float x2, float y2, Bitmap bitmap) {
		// Scans from slot 0 for the first idle sprite and restarts it as a non-ninja.
		int numOfStar = 0;
		while (_starArray[numOfStar].beInited())
			numOfStar ++;
		_starArray[numOfStar].init(x1, y1, x2, y2, bitmap, false);
	}
}
