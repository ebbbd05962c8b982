/*
 * Pink indicator type: it keeps the pink icon and a TransStoneman, and when triggered it turns the
 * ninja into the stoneman avatar where it stands. Its calc hands each frame to the avatar, and
 * stoneManset restarts the avatar's timing through resetTransTime.
 */
package com.raldario.neiy.indivatorsprite;

import android.content.Context;

import com.raldario.neiy.GameActivity;
import com.raldario.neiy.R;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.game.transAvator.TransStoneman;
import com.raldario.neiy.sprite.Ninja;
import com.raldario.neiy.sprite.NinjaStatus;
import com.raldario.neiy.sprite.StarType;
import com.raldario.neiy.sprite.city.Eniment;

public class IndPink extends IndicatorTypeAbstract {
	private Game _game;
	private TransStoneman _transStoneman;

	public IndPink(Game game, Context context) {
		super(context, R.drawable.fen);
		this._game = game;
		Ninja ninja = game.getNinja();
		_transStoneman = new TransStoneman(game, context, ninja);
	}

	@Override
	public void calc() {
		_transStoneman.calc();
	}

	@Override
	public int getRelateType() {
		return Eniment.PINK;
	}

	@Override
	public int[] getStarType() {
		return StarType.Birdstar;
	}

	public void stoneManset() {
		_transStoneman.resetTransTime();
	}

	@Override
	public void transAvatar() {
		GameActivity.isShowSkill = true;
		// getIsFacingRight returns the ninja's _isLeft flag. Mid-jump that flag still names the
		// wall jumped from, because Ninja.calcJump only flips it on landing, so it is inverted to
		// give the wall the ninja is heading toward.
		boolean isLeft = _game.getNinja().getIsFacingRight();
		int status = _game.getNinja().getStatus();
		if (status == NinjaStatus.Jump) {
			isLeft = !isLeft;
		}
		float x = _game.getNinja().getX();
		float y = _game.getNinja().getY();
		// The status is set before init so that Ninja.calc sends later frames to Game.calcAvatar
		// and stops climbing.
		_game.getNinja().setStatus(NinjaStatus.TransStoneman);
		_transStoneman.init(isLeft, x, y);
		_game.playSound(R.raw.trans_stoneman);
	}
}
