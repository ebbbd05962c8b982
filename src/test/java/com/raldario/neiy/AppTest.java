/*
 * Base for the Robolectric tests. Each test runs on a 480x800 mdpi screen, with FrameSurfaceView
 * standing in for SurfaceView, and gets helpers to start surfaces, tap, read the content view and
 * drain the main looper. After each test, the surfaces started through startSurface and the game's
 * static view are destroyed so their drawing threads stop. The shared sound manager is then
 * released and paid billing is turned off, so static state does not carry into the next test.
 */
package com.raldario.neiy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import com.raldario.neiy.basic.sound.SoundManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The app on the screen it is laid out for, with the host's surface and media; each test's
 * surfaces are destroyed afterwards so that no drawing thread outlives it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = FrameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	private final List<FrameSurfaceView.Holder> surfaces = new ArrayList<>();

	@Before
	public void hostMedia() {
		// Every media source reports one second of length and no preparation delay, so the music
		// player can prepare and play under the test runner.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void stopThreadsAndStatics() throws InterruptedException {
		if (GameSurfaceView.view != null) {
			surfaces.add(FrameSurfaceView.holderOf(GameSurfaceView.view));
		}
		for (FrameSurfaceView.Holder holder : surfaces) {
			holder.destroy();
		}
		// Gives the drawing threads time to leave their loops before the sound manager is released
		// underneath them.
		Thread.sleep(100);
		SoundManagerImpl sound = ReflectionHelpers.getStaticField(SoundManagerImpl.class, "INSTANCE");
		if (sound != null) {
			sound.release();
		}
		GameInterface.setPaidForTests(false);
	}

	/** Creates the view's surface, which starts its drawing thread. */
	protected FrameSurfaceView.Holder startSurface(SurfaceView view) {
		FrameSurfaceView.Holder holder = FrameSurfaceView.holderOf(view);
		surfaces.add(holder);
		holder.create();
		return holder;
	}

	protected static boolean musicPlaying() {
		MediaPlayer player = ReflectionHelpers.getField(
				ReflectionHelpers.getStaticField(SoundManagerImpl.class, "INSTANCE"), "player");
		// A player that was never created counts as not playing.
		return player != null && player.isPlaying();
	}

	protected static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** A finger down and up at (x, y). */
	protected static void tap(View view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
