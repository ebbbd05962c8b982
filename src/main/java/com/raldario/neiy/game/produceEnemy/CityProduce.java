/*
 * Spawns city enemies on a frame countdown. decideEnemy picks cumulative 0–99 thresholds and a
 * base interval from the score, then calls EnemyProduceProbability. That method counts calls, and
 * when the count reaches frame it rolls once to choose what to add and sets a new random interval.
 * count and frame persist between calls; init resets them.
 */
package com.raldario.neiy.game.produceEnemy;

import com.raldario.neiy.game.CacheFactory;
import com.raldario.neiy.game.Game;

import java.util.Random;

public class CityProduce implements LevelMonsterProduce {

	
	/**
	 * Calls since the last spawn; reset to 0 on every spawn.
	 */
	private int count;
	/**
	 * Calls to wait before the next spawn; the first wait is 30.
	 */
	private int frame; 

	public CityProduce(){
		init();
	}
	
	public void init() {
		count=0;
		frame=30;
	}

	@Override
	public void EnemyProduceProbability(int _line, int _bird, int _badguy,
			int _flowpot, int _balcony, int _shell, Random rand, Game game,
			CacheFactory cacheFactory, int base_frame) {
		count ++ ;
		if(count==frame){
			count=0;
			// The next wait is base_frame plus 0–4; for example, a base of 24 gives 24 to 28
			// calls.
			frame = rand.nextInt(5) + base_frame;
			int type = rand.nextInt(100);
				long score=game.getScore();
				// Rolls below _line add a clothes line. Higher rolls are tested against bird,
				// badguy, flowpot, shell, then balcony. For example, with (25,50,65,80,100,90): 10
				// gives a clothes line, 40 a bird, 60 a badguy, 75 a flowerpot, 85 a shell and 95
				// an Eniment.
				if (type >= _line) {
					if(type < _bird){
						if(score<3000){
							game.addEnemy(cacheFactory.getBird(rand,50*Game.getScaleX(),3));
						}else{
							game.addEnemy(cacheFactory.getBird(rand,10*Game.getScaleX(),5));
						}
					}else if(type < _badguy){
						// The badguy and its darts share the same side. From a score of 2000, a
						// second dart with -5 in place of 5 is added.
						boolean isLeft = rand.nextBoolean();
						if(score<2000){
							game.addEnemy(cacheFactory.getBadguy(isLeft));
							game.addEnemy(cacheFactory.getDart(isLeft,game.getSpeed()*10,game.getSpeed(),5,30));
						}else{
							game.addEnemy(cacheFactory.getBadguy(isLeft));
							game.addEnemy(cacheFactory.getDart(isLeft,game.getSpeed()*10,game.getSpeed(),5,30));
							game.addEnemy(cacheFactory.getDart(isLeft,game.getSpeed()*10,game.getSpeed(),-5,30));
						}
					}else if(type < _flowpot){
						game.addEnemy(cacheFactory.getFlowerpot(rand));
					}else if(type < _shell){
						game.addEnemy(cacheFactory.getShellCity(rand));
					}else if(type < _balcony){
						game.addEnemy(cacheFactory.getEniment(rand.nextInt(3),rand));
					}
				}else{
	                // A fresh roll decides whether a mammal joins the clothes line: 60% up to a
	                // score of 3000, 70% from 3001 to 5000, and 90% above 5000.
	                type=rand.nextInt(100);
	                game.addEnemy(cacheFactory.getClothesLine(rand));
	                if(score<=5000){
	                	if(score>3000){
		                    if (type < 70) {
		                        game.addEnemy(cacheFactory.getMammal(rand,10*Game.getScaleX()));
		                    }
	                	}else{
	                		if(type<60){
		                        game.addEnemy(cacheFactory.getMammal(rand,7*Game.getScaleX()));
		                    }
	                	}
	                }else{
	                	if(type<90){
	                        game.addEnemy(cacheFactory.getMammal(rand,12*Game.getScaleX()));
	                    }
	                }
				}

		}
	}

	@Override
	public long computeNextY(Game game, float startY, Random rand, int step) {
		
		return 0;
	}

	@Override
	public void decideEnemy(Game game, CacheFactory cacheFactory, int level, Random rand) {
		 // The base interval falls from 29 to 24 as the score rises, so spawns come faster. Scores
		 // in the gaps between bands (501–600, 1401–1500, 2401–2500, 3401–3500, 4401–4499) use the
		 // last set: rolls 0–4 give a clothes line, 5–29 a shell, and 30–99 an Eniment.
		 long score = game.getScore();
	     if(score<=500){
			// With _line at 100, every spawn at this score is a clothes line, possibly with a
			// mammal.
			EnemyProduceProbability(100,0,0,0,0,0,rand,game,cacheFactory,29);
		 }else if(score<=1400&&score>600) {
			EnemyProduceProbability(80,0,80,0,100,0,rand,game,cacheFactory,28);
		 }else if(score<=2400&&score>1500) {
			EnemyProduceProbability(58,0,88,0,100,80,rand,game,cacheFactory,27);
		 }else if(score<=3400&&score>2500) {
			EnemyProduceProbability(34,65,86,0,100,85,rand,game,cacheFactory,26);
		 }else if(score<=4400&&score>3500) {
			EnemyProduceProbability(28,57,72,96,100,88,rand,game,cacheFactory,25);
		 }else {
				if(score>=4500){
					EnemyProduceProbability(25,50,65,80,100,90,rand,game,cacheFactory,24);
				 }else{
					EnemyProduceProbability(5,0,0,0,100,30,rand,game,cacheFactory,24);
				 }
		 }
	}

}
