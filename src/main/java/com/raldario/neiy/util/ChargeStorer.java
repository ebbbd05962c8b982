package com.raldario.neiy.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps billing flags in the app's preferences.
 */
public class ChargeStorer {

	public static void saveFirst(Context context, boolean first) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("first", first).commit();
	}
}
