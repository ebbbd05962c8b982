/*
 * Yellow indicator type: it binds the yellow icon to a TransFireman and, when triggered, puts the
 * ninja into the fireman avatar at its current coordinates. Per-frame calc is forwarded to the
 * avatar.
 */
package com.raldario.neiy.indivatorsprite;

import android.content.Context;

import com.raldario.neiy.GameActivity;
import com.raldario.neiy.R;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.game.transAvator.TransFireman;
import com.raldario.neiy.sprite.Ninja;
import com.raldario.neiy.sprite.NinjaStatus;
import com.raldario.neiy.sprite.StarType;
import com.raldario.neiy.sprite.city.Eniment;

public class IndYellow extends IndicatorTypeAbstract {
	private Game _game;
	private TransFireman _transFireman;

	public IndYellow(Game game, Context context) {
		super(context, R.drawable.huang);
		this._game = game;
		Ninja ninja = game.getNinja();
		_transFireman = new TransFireman(game, context, ninja);
	}

	@Override
	public void calc() {
		_transFireman.calc();
	}

	@Override
	public int getRelateType() {
		return Eniment.YELLOW;
	}

	@Override
	public int[] getStarType() {
		return StarType.Mammalstar;
	}

	@Override
	public void transAvatar() {
		GameActivity.isShowSkill = true;
		boolean isLeft = _game.getNinja().getIsFacingRight();
		int status = _game.getNinja().getStatus();
		// The wall-side flag is inverted mid-jump because Ninja.calcJump only updates it when the
		// ninja reaches the other wall.
		if (status == NinjaStatus.Jump) {
			isLeft = !isLeft;
		}
		float x = _game.getNinja().getX();
		float y = _game.getNinja().getY();
		// With this status Ninja.calc hands each later frame to Game.calcAvatar in place of climb,
		// jump or fall logic.
		_game.getNinja().setStatus(NinjaStatus.TransFireman);
		_transFireman.init(isLeft, x, y);
		_game.playSound(R.raw.trans_fireman);
	}
}
