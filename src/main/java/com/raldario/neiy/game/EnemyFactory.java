package com.raldario.neiy.game;

import com.raldario.neiy.game.produceEnemy.LevelMonsterProduce;

/**
 * Called every frame; the level's producer decides what, if anything, spawns.
 */
public class EnemyFactory {

	public void getNextEnemy(Game game, CacheFactory cacheFactory,
			LevelMonsterProduce levelMonsterProduce) {
		levelMonsterProduce.decideEnemy(game, cacheFactory, game.getLevel()
				.get_level(), game.getRandom());
	}
}
