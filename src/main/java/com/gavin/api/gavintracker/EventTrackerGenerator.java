/*
 * Lazily builds one shared StandardEventTracker. Because get and init are synchronized and check
 * for null, the first caller's context and account win and later arguments are ignored.
 */
package com.gavin.api.gavintracker;

import android.content.Context;

public class EventTrackerGenerator {

	private static EventTracker _instance;
	
	public static synchronized EventTracker get(Context context, String account)
	{
		if (_instance == null) {
			init(context, account);
		}
		
		return _instance;
	}
	
	public static synchronized EventTracker init(Context context, String account)
	{
		if (_instance == null) {
			_instance = new StandardEventTracker(context, account); 
		}

		return _instance;
	}
}
