/*
 * Holds the sound and music switches in static fields shared across the app, and reads the best
 * score from the activity's private "config" preferences.
 */
package com.raldario.neiy.game;

import android.app.Activity;
import android.content.SharedPreferences;

public class Preference {

	private static boolean isSoundEnable;
	private static boolean isMusicEnable;

	public static boolean isSoundEnable() {
		return isSoundEnable;
	}

	public static void setSoundEnable(boolean isEnable) {
		isSoundEnable = isEnable;
	}

	public static boolean isMusicEnable() {
		return isMusicEnable;
	}

	public static void setMusicEnable(boolean isEnable) {
		isMusicEnable = isEnable;
	}

	public static long getBest(Activity activity, Level level) {

		// Mode 0 is private. The stored "score" is returned whatever level is passed, or 0 if none
		// is saved.
		SharedPreferences shareP = activity.getSharedPreferences("config", 0);

		return shareP.getLong("score", 0);
	}

}
