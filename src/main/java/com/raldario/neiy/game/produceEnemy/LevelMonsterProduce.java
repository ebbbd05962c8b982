/*
 * Contract for a level's enemy spawner: decideEnemy chooses spawn thresholds and passes them to
 * EnemyProduceProbability, init resets spawn timing, and computeNextY yields a vertical position.
 */
package com.raldario.neiy.game.produceEnemy;

import com.raldario.neiy.game.CacheFactory;
import com.raldario.neiy.game.Game;

import java.util.Random;

public interface LevelMonsterProduce {
	public void init();
	public void EnemyProduceProbability(int _line, int _bird, int _badguy,
			int _flowpot, int _balcony, int _shell, Random rand, Game game,
			CacheFactory cacheFactory, int base_frame);
	 
	public long computeNextY(Game game,float startY,Random rand,int step);
	
	public void decideEnemy(Game game, CacheFactory cacheFactory,int level, Random rand);
}
