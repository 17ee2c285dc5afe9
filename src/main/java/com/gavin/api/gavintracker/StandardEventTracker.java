/*
 * Implements EventTracker by storing the context and account given at construction. Each level
 * helper builds one logEvent call. Instances are created only through EventTrackerGenerator, since
 * the constructor is package-private.
 */
package com.gavin.api.gavintracker;

import android.content.Context;

public class StandardEventTracker implements EventTracker {

	private Context _context = null;
	private String _packageName = null;
	private String _account = null;
	
	StandardEventTracker(Context context,String account)
	{
		try {
			_context = context;
			_account = account;
		}
		catch(Exception e)
		{
		}
	}
	
	@Override
	public void start() {}
	
	@Override
	public void commit() {}

	@Override
	public void logEvent(String category, String action, String label, int value)
	{
	}	
	
	/**
	 * The category is "level_" plus the event word, the action is the level as text and the label
	 * is the event word. For example, logLevelEnter(3) becomes logEvent("level_enter", "3",
	 * "enter", 3).
	 */
	@Override
	public void logLevelEnter(int level) {
		logEvent("level_enter", String.valueOf(level), "enter", level); 
	}

	@Override
	public void logLevelRetry(int level) {
		logEvent("level_retry", String.valueOf(level), "retry", level); 
	}

	/**
	 * Pass, failed and skip send the elapsed time as the value instead of the level, so
	 * logLevelPass(3, 45) becomes logEvent("level_pass", "3", "pass", 45).
	 */
	@Override
	public void logLevelPass(int level, int elapseTime) {
		logEvent("level_pass", String.valueOf(level), "pass", elapseTime); 
	}

	@Override
	public void logLevelFailed(int level, int elapseTime) {
		logEvent("level_failed", String.valueOf(level), "failed", elapseTime); 
	}

	@Override
	public void logLevelSkip(int level, int elapseTime) {
		logEvent("level_skip", String.valueOf(level), "skip", elapseTime); 
	}

	private void trackStart()
	{
		try
		{
			new StringBuilder().append("/").append(_packageName).append("/start");
		}
		catch(Exception e)
		{
		}
	}

	@Override
	public void start(int period) {}

	@Override
	public void stop() {}	
}
