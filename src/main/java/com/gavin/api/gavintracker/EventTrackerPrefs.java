/*
 * Persists the install referrer in the private preferences file "et_data" under key "ref".
 * ReferrerReceiver saves it and getReferrerString reads it back, returning an empty string when
 * nothing was stored.
 */
package com.gavin.api.gavintracker;

import android.content.Context;
import android.content.SharedPreferences;

public class EventTrackerPrefs {

	protected static final String DATA_REFERRER_STRING_KEY = "ref";
	protected static final String DATA_FILE_NAME = "et_data";
	
	private static SharedPreferences _eventTrackerPrefs;
	
	/**
	 * The first context passed creates the cached preferences, and later contexts are not used.
	 */
	private static void ensureInit(Context context)
	{
		if (_eventTrackerPrefs == null) {
			_eventTrackerPrefs = context.getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);
		}
	}
	
	public static synchronized String getReferrerString(Context context) {
		ensureInit(context);
		return _eventTrackerPrefs.getString(DATA_REFERRER_STRING_KEY, "");
	}
	
	protected static synchronized void saveReferrerString(Context context,String referrer)
	{
		ensureInit(context);
		
		SharedPreferences.Editor editor = _eventTrackerPrefs.edit();
		editor.putString(DATA_REFERRER_STRING_KEY, referrer);
		// commit writes synchronously, so the referrer is on disk before the receiver continues.
		editor.commit();
	}
}
