/*
 * Hosts the main menu: it sets up a fullscreen window that keeps the screen on, records the
 * display size in Game, and shows a MenuView. Background music follows the activity lifecycle
 * through the SoundManagerImpl singleton. The instance publishes itself in the static main field,
 * which MenuView uses to start other screens and to call exitGame. At startup the sound and music
 * flags in Preference are taken from the SDK's music setting, and on destroy they are written to
 * the private "config" preferences.
 */
package com.raldario.neiy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.raldario.neiy.basic.ImageManager;
import com.raldario.neiy.basic.sound.SoundManagerImpl;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.game.Preference;

public class MenuActivity extends Activity implements View.OnClickListener {

	/**
	 * Holds the most recently created instance. MenuView uses it as the Context for intents,
	 * sounds and toasts, so it is only usable after onCreate has run.
	 */
	public static MenuActivity main = null;
	public static boolean isLogo = true;

	private Button hpButton;
	private Button opButton;
	private Button exButton;
	private Button moButton;
	private Button abButton;
	private Button stButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		main = this;

		// requestWindowFeature has to be called before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		// Must run before setContentView, because the MenuView constructor builds its hit
		// rectangles from Game's width, height and scale.
		Game.setActualWidthHeight(width, height);

		setContentView(new MenuView(this));

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// 初始化SDK
		GameInterface.initializeApp(this);
		// A single SDK flag drives both sound effects and music, so at startup the two are always
		// switched on or off together.
		if (GameInterface.isMusicEnabled()) {
			Preference.setSoundEnable(true);
			Preference.setMusicEnable(true);
		} else {
			Preference.setSoundEnable(false);
			Preference.setMusicEnable(false);
		}

		setVolumeControlStream(AudioManager.STREAM_MUSIC);// 设置音乐流

		// Starts music for the first showing; onPause and onResume then stop it and start it again
		// around each pause.
		SoundManagerImpl.getInstance(this).playBackground();
	}
	
	// 初始化SDK
	public void initSDK() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		SoundManagerImpl.getInstance(this).stopBackground();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoundManagerImpl.getInstance(this).playBackground();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		SoundManagerImpl.getInstance(this).release();
		// writeSoundConf commits synchronously, so the flags are stored before killProcess ends
		// the whole app process and discards all static state, including main, Preference and the
		// image cache.
		writeSoundConf();
		ImageManager.clear();
		System.gc();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private void readSoundConf() {
		SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
		Preference.setSoundEnable(sp.getBoolean("isSound", true));
		Preference.setMusicEnable(sp.getBoolean("isMusic", true));
	}

	/**
	 * Stores the current Preference flags under "isSound" and "isMusic" in the private "config"
	 * file.
	 */
	private void writeSoundConf() {
		SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isSound", Preference.isSoundEnable());
		editor.putBoolean("isMusic", Preference.isMusicEnable());
		editor.commit();
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Hands confirmation to the SDK exit dialog. Confirming finishes the activity and exits the
	 * VM, and cancelling only shows a short toast.
	 */
	public void exitGame() {
		// 退出接口
		GameInterface.exit(this, new GameInterface.GameExitCallback() {
			public void onConfirmExit() {
				finish();
				System.exit(0);
			}

			public void onCancelExit() {
				Toast toast = Toast.makeText(
						MenuActivity.main,
						"取消退出",
						Toast.LENGTH_SHORT);
				toast.show();
			}
		});
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and sent to the exit dialog, so the activity never finishes
		// directly from it. Every other key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitGame();
			return true;
		}
		return false;
	}

	/**
	 * Shows a message with one button whose handler is empty, so tapping it only dismisses the
	 * dialog.
	 */
	public void showDialog(String mess) {
		new AlertDialog.Builder(this)
				.setMessage(mess)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();

	}

	/**
	 * The positive button finishes this activity. The negative button has a null listener, so it
	 * only dismisses the dialog.
	 */
	private void initGameExit() {
		new AlertDialog.Builder(this)
				.setTitle("退出")
				.setMessage("是否退出游戏？")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						}).setNegativeButton("取消", null).show();
	}
}
