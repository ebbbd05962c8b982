/*
 * Hosts one game of the city level. It builds the Game, inflates the GameSurfaceView layout and,
 * when the game's handler reports game over, swaps the content to a GameOverView. Item stock
 * (defense and three skills) and an isGame flag live in the "date" preferences: they are read at
 * start and written after each use or purchase. A tapped item is spent if stock is left; otherwise
 * the drawing loop is stopped and billing starts. The billing callback reaches CallBack, which
 * adds stock according to buy_index and restarts the surface view's loop.
 */
package com.raldario.neiy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.raldario.neiy.basic.sound.SoundManagerImpl;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.game.Level;
import com.raldario.neiy.sprite.city.Eniment;
import com.raldario.neiy.util.ChargeStorer;

public class GameActivity extends Activity {
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";

	private static final String LEASE_PAYCODE1 = "001";
	private static final String LEASE_PAYCODE2 = "002";
	private static final String LEASE_PAYCODE3 = "003";
	private static final String LEASE_PAYCODE4 = "004";
	private static final String LEASE_PAYCODE5 = "005";

	/**
	 * Set while a billing request is open. GameSurfaceView's loop skips every frame while this or
	 * pause is true. It is cleared by CallBack and by the dialog button.
	 */
	public boolean isPause = false;

	/**
	 * True between onPause and onResume, so the render loop draws nothing while the activity is in
	 * the background.
	 */
	public boolean pause = false;
	public int status = 0;
	/**
	 * Item stock counts persisted by savebuy. Each use spends one; a successful purchase adds 4 to
	 * a skill or 10 to defense.
	 */
	public int skill1 = 0;
	public int skill2 = 0;
	public int skill3 = 0;
	public int defense = 0;
	/**
	 * Set by a successful purchase made with buy_index 1 and persisted with the item counts.
	 */
	public boolean isGame = false;

	public SharedPreferences shared;
	SharedPreferences.Editor edit;

	private Game game;
	private GameOverView overview;
	private GameSurfaceView view;
	private ProgressDialog progressDialog;
	public static boolean isShowSkill = false;

	private long timer;
	private boolean isTimer;

	public int type;
	private Context context;
	/**
	 * Which item the pending purchase is for. CallBack reads it when the result arrives, so it
	 * must be set before buy is called.
	 */
	private int buy_index;
	public int add_type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Turns the lock screen off for as long as this lock is held, so the game is not hidden
		// behind the keyguard.
		@SuppressWarnings("deprecation")
		KeyguardManager.KeyguardLock mLock = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE))
				.newKeyguardLock("Main");
		mLock.disableKeyguard();

		Level level = new Level(Level.City);
		// The game gets this activity's handler so it can post message 1 (game over), -1 (finish)
		// and -20 (the purchase that sets isGame).
		game = new Game(this, handler, level, false);

		// Must come before setContentView. Inflating the layout constructs GameSurfaceView, whose
		// field initializer and constructor read this static game; reversing the order would throw
		// a NullPointerException.
		GameSurfaceView.game = game;
		setContentView(R.layout.gameview);
		view = findViewById(R.id.myview);

		shared = getSharedPreferences("date", 0);
		edit = shared.edit();
		readbuy();
		context = this;
		buy_index = 0;
		isShowSkill = false;
	}

	public void savebuy() {
		edit.putInt("skill1", skill1);
		edit.putInt("skill2", skill2);
		edit.putInt("skill3", skill3);
		edit.putInt("defense", defense);
		edit.putBoolean("isGame", isGame);
		edit.commit();
	}

	public void readbuy() {
		isGame = shared.getBoolean("isGame", false);
		skill1 = shared.getInt("skill1", 0);
		skill2 = shared.getInt("skill2", 0);
		skill3 = shared.getInt("skill3", 0);
		defense = shared.getInt("defense", 0);
	}

	/**
	 * Indices: 2 is defense, 3 to 5 are skill1 to skill3. Nothing happens unless the game is
	 * running and isShowSkill is false. For example, with skill1 = 2, index 3 leaves 1 and adds
	 * three type-0 Eniment sprites; with skill1 = 0, it starts billing code "002".
	 */
	public void buy_index(int index) {
		buy_index = index;
		Log.i("", "");

		// status 0: game running
		if (game.get_status() == 0 && !isShowSkill) {
			if (index == 2) {
				if (defense <= 0) {
					buy("001", "5.00");
				} else {
					// A defense charge is spent only when the ninja has no shell, so tapping while
					// shielded keeps the stock unchanged.
					if (!game._ninja.hasShell()) {
						defense--;
						game._ninja.setHasShell(true);
						savebuy();
					}
				}
			}

			if (index == 3) {
				if (skill1 <= 0) {
					buy("002", "10.00");
				} else {
					skill1--;
					game._indSp.add(new Eniment(context, game, 0));
					game._indSp.add(new Eniment(context, game, 0));
					game._indSp.add(new Eniment(context, game, 0));
					savebuy();
				}

			}
			if (index == 4) {
				if (skill2 <= 0) {
					buy("003", "15.00");
				} else {
					skill2--;
					game._indSp.add(new Eniment(context, game, 1));
					game._indSp.add(new Eniment(context, game, 1));
					game._indSp.add(new Eniment(context, game, 1));
					savebuy();
				}
			}
			if (index == 5) {
				if (skill3 <= 0) {
					buy("004", "20.00");
				} else {
					skill3--;
					game._indSp.add(new Eniment(context, game, 2));
					game._indSp.add(new Eniment(context, game, 2));
					game._indSp.add(new Eniment(context, game, 2));
					savebuy();
				}
			}
		}
	}

	/**
	 * Clearing isRunning ends the surface thread's loop and isPause blocks frames, so the game
	 * stays frozen until CallBack resumes the view.
	 */
	private void buy(String code, String price) {
		if (GameSurfaceView.view != null)
			GameSurfaceView.view.isRunning = false;
		isPause = true;
		GameInterface.doBilling(context, true, true, code, null, payCallback);
	}

	/**
	 * Result 1 counts as success. Result 2 and any other code are both treated as failure by
	 * CallBack(2); only the toast text tells them apart.
	 */
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			switch (resultCode) {
			case 1:
				result = "购买道具：[" + billingIndex + "] 成功！";
				CallBack(1);
				break;
			case 2:
				result = "购买道具：[" + billingIndex + "] 失败！";
				CallBack(2);
				break;
			default:
				CallBack(2);
				result = "购买道具：[" + billingIndex + "] 取消！";
				break;
			}
			Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isTimer = false;
		ChargeStorer.saveFirst(getApplicationContext(), false);
		game = null;
	}

	/**
	 * Returning false lets the Handler fall through to its own handleMessage, which does nothing
	 * here.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (view != null)
					view.pause();

				overview = new GameOverView(GameActivity.this, game);
				setContentView(overview);
				// Dropping the reference keeps onKeyDown and onPause from pausing the surface view
				// that has just been replaced.
				view = null;
				saveHighScore();
				break;
			case -1:
				finish();
				break;
			case -20:
				// A failed or cancelled purchase under buy_index 1 makes CallBack finish the
				// activity and exit the process.
				buy_index = 1;
				buy("001", "1.00");
				break;

			}
			return false;
		}
	});

	/**
	 * Re-inflating the layout constructs a fresh GameSurfaceView; its surfaceCreated then starts a
	 * new render thread.
	 */
	public void restartGame() {
		game.reset();
		game.set_status(Game.GAME_START);
		setContentView(R.layout.gameview);
		view = findViewById(R.id.myview);
		overview = null;
	}

	/**
	 * Back pauses the game instead of leaving it, and it is consumed even when the game is already
	 * paused. Other keys return false so the system handles them, for example volume.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (game.get_status() != Game.GAME_PAUSE && view != null) {
				view.pause();
				game.set_status(Game.GAME_PAUSE);
				Log.i("MESS", "pause");
			}
		} else {
			Log.i("MESS", "ok");
			result = false;
		}
		return result;
	}

	@Override
	protected void onPause() {
		// Setting pause first stops the render loop from drawing while the surface view is also
		// marked paused.
		pause = true;
		SoundManagerImpl.getInstance(this).stopBackground();
		if (view != null) {
			view.pause();
			game.set_status(Game.GAME_PAUSE);
			Log.i("mess", " msg");
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		pause = false;
		SoundManagerImpl.getInstance(this).playBackground();
	}

	/**
	 * Stores the game's best score under "score" in the "config" preferences.
	 */
	private void saveHighScore() {
		SharedPreferences preference = getSharedPreferences("config",
				MODE_PRIVATE);
		SharedPreferences.Editor setting = preference.edit();
		setting.putLong("score", game.getBestScore());
		setting.commit();
	}

	public void playSound(int musictype) {
		SoundManagerImpl.getInstance(this).playSoundEffect(musictype);
	}

	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

	public long getTimer() {
		return timer;
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Type 1 means success and applies buy_index: 1 sets isGame, 2 adds 10 defense, 3 to 5 add 4
	 * to skill1 to skill3. For example, a successful index-4 purchase with skill2 = 0 leaves
	 * skill2 = 4. It then resumes the view and saves. Any other type only resumes the view, except
	 * under buy_index 1.
	 */
	public void CallBack(int type) {
		isPause = false;
		if (type == 1) {

			if (buy_index == 1) {
				isGame = true;
				Log.i("mess", "isGmae");
			}

			if (buy_index == 2) {
				defense += 10;
			}

			if (buy_index == 3) {
				skill1 += 4;
			}

			if (buy_index == 4) {
				skill2 += 4;
			}
			if (buy_index == 5) {
				skill3 += 4;
			}
			if (GameSurfaceView.view != null)
				GameSurfaceView.view.resume();
			savebuy();
		} else {
			if (GameSurfaceView.view != null)
				GameSurfaceView.view.resume();
			if (buy_index == 1) {
				finish();
				System.exit(0);
			}
		}

	}

	/**
	 * The key listener returns true for every key, including back, so only the button closes the
	 * dialog and clears isPause.
	 */
	public void showDialog(String mess) {
		AlertDialog dialog = new AlertDialog.Builder(this).setMessage(mess)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int which) {
						isPause = false;
					}
				}).setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialogInterface, int keyCode,
							KeyEvent event) {
						return true;
					}
				}).create();
		dialog.show();
	}
}
