/*
 * Settings screen with two toggles, one for sound effects and one for music, plus a back button.
 * The fields isSound and isMusic are copied from Preference in onCreate. Each tap flips one of
 * them, writes it back to Preference, and swaps the toggle's image between its on and off
 * drawables. Toggling music also stops or starts background playback immediately, and onPause and
 * onResume stop and restart playback the same way the menu does.
 */
package com.raldario.neiy;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.raldario.neiy.basic.sound.SoundManagerImpl;
import com.raldario.neiy.game.Preference;

public class OptionActivity extends Activity {
	/**
	 * Local copies of the Preference flags for this screen. They decide which image each toggle
	 * shows.
	 */
	private boolean isSound;
	private boolean isMusic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.option);
		final ImageView sound;
		final ImageView music;
		Button back;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		isSound = Preference.isSoundEnable();
		isMusic = Preference.isMusicEnable();

		sound = findViewById(R.id.imageView1);
		music = findViewById(R.id.imageView2);
		back = findViewById(R.id.button1);
		// Chooses the starting images from the stored flags: yinxiao or yinyue when on, and the
		// variant ending in 1 when off.
		if (isSound) {
			sound.setBackgroundResource(R.drawable.yinxiao);
		} else {
			sound.setBackgroundResource(R.drawable.yinxiao1);
		}
		if (isMusic) {
			music.setBackgroundResource(R.drawable.yinyue);
		} else {
			music.setBackgroundResource(R.drawable.yinyue1);
		}
		sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click plays only when sound is being turned off, while it is still on.
				// Turning sound on stays silent.
				if (isSound) {
					SoundManagerImpl.getInstance(OptionActivity.this).playSoundEffect(R.raw.btn_click);
					isSound = false;
					sound.setBackgroundResource(R.drawable.yinxiao1);
				} else {
					isSound = true;
					sound.setBackgroundResource(R.drawable.yinxiao);
				}
				Preference.setSoundEnable(isSound);
			}
		});
		music.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click plays only if sound effects are enabled in Preference. Background
				// playback is then started or stopped right away, rather than waiting for the next
				// resume.
				if (Preference.isSoundEnable()) {
					SoundManagerImpl.getInstance(OptionActivity.this)
							.playSoundEffect(R.raw.btn_click);
				}
				if (isMusic) {
					isMusic = false;
					Preference.setMusicEnable(false);
					SoundManagerImpl.getInstance(OptionActivity.this)
					.stopBackground();
					music.setBackgroundResource(R.drawable.yinyue1);
				} else {
					isMusic = true;
					Preference.setMusicEnable(true);
					SoundManagerImpl.getInstance(OptionActivity.this)
					.playBackground();
					music.setBackgroundResource(R.drawable.yinyue);
				}
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back button plays the click without checking the sound flag, then finishes
				// this screen.
				SoundManagerImpl.getInstance(OptionActivity.this)
				.playSoundEffect(R.raw.btn_click);
				finish();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Playback stops whenever this screen pauses, and onResume starts it again, so music is
		// tied to this screen being in the foreground.
		SoundManagerImpl.getInstance(this).stopBackground();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoundManagerImpl.getInstance(this).playBackground();
	}
}
