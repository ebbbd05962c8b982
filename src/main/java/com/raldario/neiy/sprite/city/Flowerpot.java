/*
 * Obstacle that always shows frame 0 of the flowerpot animation, unflipped, whatever facing is
 * asked for. When hit it gives no star frames (null), 200 points and the hit_flowerpot sound.
 */
package com.raldario.neiy.sprite.city;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.neiy.R;
import com.raldario.neiy.basic.AnimConstants;
import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.commom.Obstacle;

public class Flowerpot extends Obstacle {
	
	private Animation _animFlowerpot;

	public Flowerpot(Context context, Game game) {
		_animFlowerpot = new Animation(context, AnimConstants.FLOWERPOT_IDS, true);
		// The four numeric arguments go to Obstacle.setLevel unchanged and differ from
		// BadguyCity's.
		setLevel(game, _animFlowerpot, 1, 5, 0, 0);
	}

	@Override
	public Bitmap getBitmap(boolean isFacingLeft) {
		return _animFlowerpot.getBitmapByIndex(0, false);
	}

	@Override
	public int[] getStarType() {
		return null;
	}

	@Override
	public int getScore() {
		return 200;
	}

	@Override
	public int getMusicType() {
		return R.raw.hit_flowerpot;
	}
}
