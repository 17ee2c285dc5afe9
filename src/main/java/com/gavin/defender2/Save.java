/*
 * Wraps one SharedPreferences file in static methods. init stores the handle, and every other
 * method goes through it, so any call made before init fails on the null field. Missing ints and
 * longs read as 0, so a stored 0 and an absent key look the same to callers. Every write uses
 * commit, which writes synchronously.
 */
package com.gavin.defender2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The game's save: the prefs file "save3", the one that Coin2Gold writes too.
 */
public class Save {
	private static SharedPreferences mSave = null;

	public static void init(Context context) {
		mSave = context.getSharedPreferences("save3", Context.MODE_PRIVATE);
	}

	public static void saveData(String key, int value) {
		mSave.edit().putInt(key, value).commit();
	}

	public static int loadData(String key) {
		return mSave.getInt(key, 0);
	}

	public static void saveTime(String key, long value) {
		mSave.edit().putLong(key, value).commit();
	}

	public static long loadTime(String key) {
		return mSave.getLong(key, 0L);
	}

	/**
	 * An id for this install, made on first use and kept in the save.
	 */
	public static synchronized String loadDeviceID() {
		String id = mSave.getString("deviceid", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			mSave.edit().putString("deviceid", id).commit();
		}
		return id;
	}
}
