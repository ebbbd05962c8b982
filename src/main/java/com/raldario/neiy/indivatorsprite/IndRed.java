/*
 * Red indicator type: it pairs the red icon with a TransWaterman and, once triggered, switches the
 * ninja into the waterman avatar at its current position. Each calc call is passed straight to
 * that avatar.
 */
package com.raldario.neiy.indivatorsprite;

import android.content.Context;

import com.raldario.neiy.GameActivity;
import com.raldario.neiy.R;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.game.transAvator.TransWaterman;
import com.raldario.neiy.sprite.Ninja;
import com.raldario.neiy.sprite.NinjaStatus;
import com.raldario.neiy.sprite.StarType;
import com.raldario.neiy.sprite.city.Eniment;

public class IndRed extends IndicatorTypeAbstract {
	private Game _game;
	private TransWaterman _transWaterman;

	public IndRed(Game game, Context context) {
		super(context, R.drawable.hong);
		this._game = game;
		Ninja ninja = game.getNinja();
		_transWaterman = new TransWaterman(game, context, ninja);
	}

	@Override
	public void calc() {
		_transWaterman.calc();
	}

	@Override
	public int getRelateType() {
		return Eniment.RED;
	}

	@Override
	public int[] getStarType() {
		return StarType.Dartstar;
	}

	@Override
	public void transAvatar() {
		GameActivity.isShowSkill = true;
		boolean isLeft = _game.getNinja().getIsFacingRight();
		int status = _game.getNinja().getStatus();
		// During a jump _isLeft still holds the wall being left, so it is flipped to face the
		// landing wall, as the wall-side flag would read after landing.
		if (status == NinjaStatus.Jump) {
			isLeft = !isLeft;
		}
		float x = _game.getNinja().getX();
		float y = _game.getNinja().getY();
		// Setting TransWaterman first makes Ninja.calc delegate to Game.calcAvatar from the next
		// frame on.
		_game.getNinja().setStatus(NinjaStatus.TransWaterman);
		_transWaterman.init(isLeft, x, y);
		_game.playSound(R.raw.trans_waterman);
	}
}
