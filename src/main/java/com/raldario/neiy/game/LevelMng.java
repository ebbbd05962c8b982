/*
 * Builds the level-specific pieces Game asks for: background, border, collision handler, indicator
 * types, enemy producer and monster score animation. selectLevel must be called first, since each
 * getter reads the stored Level and fails on null. Only City is handled, so for any other level
 * these getters return null, except getBackground0, which always builds a Background0City.
 */
package com.raldario.neiy.game;

import android.content.Context;

import com.raldario.neiy.basic.AnimConstants;
import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.collision.CollisionCityResult;
import com.raldario.neiy.game.collision.CollsionResult;
import com.raldario.neiy.game.produceEnemy.CityProduce;
import com.raldario.neiy.game.produceEnemy.LevelMonsterProduce;
import com.raldario.neiy.indivatorsprite.IndPink;
import com.raldario.neiy.indivatorsprite.IndRed;
import com.raldario.neiy.indivatorsprite.IndYellow;
import com.raldario.neiy.indivatorsprite.IndicatorTypeAbstract;
import com.raldario.neiy.sprite.city.Background0City;
import com.raldario.neiy.sprite.city.BackgroundCity;
import com.raldario.neiy.sprite.city.BorderCity;
import com.raldario.neiy.sprite.commom.Background;
import com.raldario.neiy.sprite.commom.Background0;
import com.raldario.neiy.sprite.commom.Border;

public class LevelMng {

	private Context _context;
	private Game _game;
	private Level _level;

	public LevelMng(Context context, Game game) {
		_context = context;
		_game = game;
	}

	public Background getBackground() {

		Background background = null;
		if (_level.get_level() == Level.City) {
			background = new BackgroundCity(_context, _game);
		}
		return background;

	}

	public Background0 getBackground0() {
		return new Background0City(_context, _game);
	}

	public Border getBorder() {
		Border border = null;
		if (_level.get_level() == Level.City) {
			border = new BorderCity(_context, _game);
		}
		return border;
	}

	
	/**
	 * Each getter creates a new object per call, so two calls give two separate instances.
	 */
	public CollsionResult getCollsionResult() {
		CollsionResult result = null;
		if (_level.get_level() == Level.City) {
			result = new CollisionCityResult();
		}
		return result;
	}

	public IndicatorTypeAbstract[] getIndTypes(Context context, Game game) {
		IndicatorTypeAbstract[] indTypes = null;
		if (_level.get_level() == Level.City) {
			// Three indicator types in the order pink, yellow, red, which Game passes to
			// IndicatorSprite.
			indTypes = new IndicatorTypeAbstract[3];
			indTypes[0] = new IndPink(game, context);
			indTypes[1] = new IndYellow(game, context);
			indTypes[2] = new IndRed(game, context);

			// 将三个格子资源准备好了

		}

		return indTypes;
	}

	public LevelMonsterProduce getLevelMonsterProduce() {
		LevelMonsterProduce levelMonsterP = null;

		if (_level.get_level() == Level.City) {
			levelMonsterP = new CityProduce();
		}

		return levelMonsterP;
	}

	/**
	 * Each call builds a new Animation rather than reusing one.
	 */
	public Animation getMonsterScoreAnim(){
		
		Animation animation = null;
		
		if(_level.get_level() == Level.City){
			animation = new Animation(_context, AnimConstants.MONSTER_SCORE_IDS, false);
		}
		
		return animation;
	}
	
	/**
	 * Replaces the level used by every later getter; objects already built are unchanged.
	 */
	public void selectLevel(Level level) {
		_level = level;
	}

}
