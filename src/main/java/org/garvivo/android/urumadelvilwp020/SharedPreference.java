/*
 * Wraps the default shared preferences in typed read and write overloads, fetching them again from
 * the context on each call. The overload is chosen by the type of the default or the value, so 0
 * and 0L read different kinds.
 */
package org.garvivo.android.urumadelvilwp020;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default shared preferences.
 */
public class SharedPreference {

	private static SharedPreferences prefs(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Reading a key that was stored under another type throws ClassCastException, so the default's
	 * type must match what was written.
	 */
	public static int read(final Context context, final String key, final int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	/**
	 * GameActivity passes 0L here for pref_key_last_play_time, so the long getter matches the long
	 * that play stores.
	 */
	public static long read(final Context context, final String key, final long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	public static boolean read(final Context context, final String key, final boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static String read(final Context context, final String key, final String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static void write(final Context context, final String key, final int value) {
		// commit writes synchronously before returning, so a read right after it, as in play or
		// the tests, sees the value; its boolean result is ignored.
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void write(final Context context, final String key, final long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public static void write(final Context context, final String key, final boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static void write(final Context context, final String key, final String value) {
		prefs(context).edit().putString(key, value).commit();
	}
}
