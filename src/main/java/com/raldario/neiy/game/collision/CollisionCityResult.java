/*
 * Decides what a collision between the ninja and a city enemy does, and applies star-driven extra
 * effects. collisionResult gives up when the ninja is already falling or the enemy is null.
 * Otherwise it branches on invisibility, then on avatar mode, and then on the enemy's type. Its
 * outcomes are: grant or spend a shell, add an Eniment to the indicator, play a hit sound, remove
 * the enemy, or knock the ninja down and start the delayed game end. colExtraOp stores the game in
 * _game before calling operation, which reads that field.
 */
package com.raldario.neiy.game.collision;

import com.raldario.neiy.R;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Enemy;
import com.raldario.neiy.sprite.IndicatorSprite;
import com.raldario.neiy.sprite.Ninja;
import com.raldario.neiy.sprite.NinjaStatus;
import com.raldario.neiy.sprite.city.BadguyCity;
import com.raldario.neiy.sprite.city.Bird;
import com.raldario.neiy.sprite.city.Dart;
import com.raldario.neiy.sprite.city.Eniment;
import com.raldario.neiy.sprite.city.Flowerpot;
import com.raldario.neiy.sprite.city.Mammal;
import com.raldario.neiy.sprite.city.ShellCity;

public class CollisionCityResult implements CollsionResult {

    /**
     * Set on every colExtraOp call and read only by operation, so operation works only after
     * colExtraOp has stored the game here.
     */
    private Game _game;

    /**
     * Applies a star hit in three steps: add the score through starCol, play the enemy's sound,
     * then record its star type.
     */
    private void operation(int score, int musictype, int[] starType) {
        _game.starCol(score);
        _game.playSound(musictype);
        _game.setColStar(starType);
    }

    /**
     * Does nothing when star is false. A ShellCity grants the shell even if the ninja already has
     * one; every other enemy goes through operation.
     */
    @Override
    public void colExtraOp(Enemy enemy, boolean star, Game game) {
        _game = game;
        if (enemy instanceof ShellCity) {
            if (star) {
                _game.getNinja().setHasShell(true);
                _game.playSound(R.raw.shell_on);
            }
        } else {
            if (star) {
                operation(enemy.getScore(), enemy.getMusicType(), enemy.getStarType());
            }
        }
    }

    /**
     * While the ninja is invisible, only shells and Eniment items are taken, and other enemies
     * stay untouched. In avatar mode every enemy is removed and none can hurt the ninja. In normal
     * play a held shell absorbs one harmful hit; without a shell the ninja falls.
     */
    @Override
    public void collisionResult(Game game, Ninja ninja, IndicatorSprite indicator,
            Enemy enemy) {
        if (ninja.getStatus() != NinjaStatus.Falldown && enemy != null) {
            if (!ninja.getInvisable()) {
                if (game.isAvatar()) {
                    // In avatar mode an Eniment gets no sound and is not added to the indicator,
                    // but the removal below still takes it away.
                    if (enemy instanceof ShellCity) {
                        if (!ninja.hasShell()) {
                            ninja.setHasShell(true);
                            game.playSound(R.raw.shell_on);
                        }
                    } else {
                        // An enemy type not listed here is removed silently.
                        if(enemy instanceof Bird){
                            game.playSound(R.raw.hit_bird);
                        }else if(enemy instanceof BadguyCity){
                            game.playSound(R.raw.hit_badguy);
                        }else if(enemy instanceof Dart){
                            game.playSound(R.raw.hit_dart);
                        }else if(enemy instanceof Flowerpot){
                            game.playSound(R.raw.hit_flowerpot);
                        }else if(enemy instanceof Mammal){
                            game.playSound(R.raw.hit_mammal);
                        }
                    }
                    game.removeEnemy(enemy, true);
                } else {
                    // A shell pickup is removed even when the ninja already holds one; in that
                    // case no sound plays.
                    if (enemy instanceof ShellCity) {
                        if (!ninja.hasShell()) {
                            ninja.setHasShell(true);
                            game.playSound(R.raw.shell_on);
                        }
                        game.removeEnemy(enemy, true);
                    } else if (enemy instanceof Eniment) {
                        indicator.add(enemy);
                        game.playSound(R.raw.hit_balcony);
                        game.removeEnemy(enemy, true);
                    } else {
                        // The shell absorbs this hit: the enemy's hit sound plays, the enemy is
                        // removed, the shell is lost, and shell_off plays last.
                        if (ninja.hasShell()) {
                            if(enemy instanceof Bird){
                                game.playSound(R.raw.hit_bird);
                            }else if(enemy instanceof BadguyCity){
                                game.playSound(R.raw.hit_badguy);
                            }else if(enemy instanceof Dart){
                                game.playSound(R.raw.hit_dart);
                            }else if(enemy instanceof Flowerpot){
                                game.playSound(R.raw.hit_flowerpot);
                            }else if(enemy instanceof Mammal){
                                game.playSound(R.raw.hit_mammal);
                            }
                            game.removeEnemy(enemy, true);
                            ninja.setHasShell(false);
                            game.playSound(R.raw.shell_off);
                        } else {
                            // Falldown makes the guard above skip all later collisions; this enemy
                            // is not removed.
                            ninja.setStatus(NinjaStatus.Falldown);
                            game.endGameDelayed();
                        }
                    }
                }
            } else {
                // An invisible ninja still collects pickups, while harmful enemies fall through
                // with no effect and are not removed.
                if (enemy instanceof ShellCity) {
                    if (!ninja.hasShell()) {
                        ninja.setHasShell(true);
                        game.playSound(R.raw.shell_on);
                    }
                    game.removeEnemy(enemy, true);
                } else if (enemy instanceof Eniment) {
                    indicator.add(enemy);
                    game.playSound(R.raw.hit_balcony);
                    game.removeEnemy(enemy, true);
                }
            }
        }
    }

}
