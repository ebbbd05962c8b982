/*
 * Contract for applying collision outcomes: collisionResult handles a ninja-enemy hit, and
 * colExtraOp applies extra effects when star is set.
 */
package com.raldario.neiy.game.collision;

import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Enemy;
import com.raldario.neiy.sprite.IndicatorSprite;
import com.raldario.neiy.sprite.Ninja;

public interface CollsionResult {

    public void colExtraOp(Enemy enemy, boolean star, Game game) ;

    public void collisionResult(Game game, Ninja ninja, IndicatorSprite indicator,
                                Enemy enemy) ;

}
