/*
 * Finds the first enemy in a list whose bounding rectangle overlaps the ninja's. Four RectF fields
 * are reused on every call so no rectangles are allocated per frame. The enemy found is printed to
 * standard output and returned, or null is returned when none overlaps.
 */
package com.raldario.neiy.game.collision;

import android.graphics.RectF;

import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Enemy;
import com.raldario.neiy.sprite.Ninja;

import java.util.List;

public class CollisionDetector {
    private int _x;
    private int _y;
    private Game _game;

    /**
     * Returns the squared distance, with no square root; for example, (0,0) and (3,4) give 25.
     */
    private float distance(float x1, float y1, float x2, float y2) {
        return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
    }

    private RectF ninjaRect = new RectF();
    private RectF enemyRect = new RectF();
    private RectF rect3 = new RectF();
    private RectF blackhole = new RectF();

    /**
     * List order decides which enemy wins when several overlap. An empty list returns null.
     */
    public Enemy detect(Ninja ninja, List lstEnemies, Game game) {
        Enemy enemy = null;
        _game = game;
        ninja.getRect(ninjaRect);

        for (int j = 0; j < lstEnemies.size(); j++) {
            enemy = (Enemy) lstEnemies.get(j);
            enemy.getRect(enemyRect);
            if (isCollided(ninjaRect, enemyRect)) {
                break;
            }
            // Reset so that a loop finishing without a hit returns null rather than the last enemy
            // checked.
            enemy = null;
        }

        if (enemy != null) {
            System.out.println(enemy.getClass().getName());
        }

        return enemy;
    }

    /**
     * The comparisons are strict, so rectangles that only share an edge do not collide; for
     * example, r1.right 10 and r2.left 10 give false.
     */
    boolean isCollided(RectF r1, RectF r2) {
        return (r1.left < r2.right) && (r2.left < r1.right)
                && (r1.top < r2.bottom) && (r2.top < r1.bottom);
    }

    public int getCollisionX() {
        return _x;
    }

    public float getCollisionY() {
        return _y;
    }
}
