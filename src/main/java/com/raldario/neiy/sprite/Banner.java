/*
 * High-score banner that slides across the play area between the walls whenever the game flags a
 * new high score. Call init first to put it just above the screen. After that, each draw while the
 * flag is set paints it and moves it by the game speed until it passes the screen height, which
 * clears the flag.
 */
package com.raldario.neiy.sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.neiy.R;
import com.raldario.neiy.basic.ImageManager;
import com.raldario.neiy.basic.Sprite;
import com.raldario.neiy.game.Game;

public class Banner implements Sprite {
	private float _y;
	private Bitmap _banner;
	private Game _game;

	public Banner(Context context, Game game) {
		_game = game;
		_banner = ImageManager.load(context, R.drawable.zuigaofen, false);
	}

	public void calc() {
		_y += _game.getSpeed();
	}

	public void draw(Canvas canvas) {
		if (_game.highScoreShowed()) {
			// Once the top edge reaches the screen height the banner is fully off screen, so the
			// flag is dropped and drawing stops.
			if (_y >= Game.get_actualHeight()) {
				_game.setHighScoreShowed(false);
			} else {
				canvas.drawBitmap(
						_banner,
						null,
						new RectF(_game.getMostLeft(), _y, _game.getMostRight(), _y
								+ _banner.getHeight()), null);
			}
			// Motion happens only here, so the banner stays put while no high score is showing. A
			// negative game speed, as during a fall, moves it upward.
			calc();
		}
	}

	public void getRect(RectF rect) {
	}

	public void init() {
		// Starts one banner height above the top, so it enters from out of view.
		_y = -_banner.getHeight();
	}
}
