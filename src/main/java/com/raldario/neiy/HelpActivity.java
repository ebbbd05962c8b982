/*
 * Shows a full-screen static page, keeps the screen on, and closes after a click sound when
 * button1 is pressed. The page comes from layout(), which subclasses override to show a different
 * page. Music is stopped in onPause and restarted in onResume through the shared SoundManagerImpl,
 * so it follows whichever screen is in front.
 */
package com.raldario.neiy;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.raldario.neiy.basic.sound.SoundManagerImpl;

public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView below, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(layout());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		Button back = findViewById(R.id.button1);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManagerImpl.getInstance(HelpActivity.this)
				.playSoundEffect(R.raw.btn_click);
				finish();
			}
		});
	}

	/** The screen shown; AboutActivity shows its own. */
	protected int layout() {
		return R.layout.help;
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
}
