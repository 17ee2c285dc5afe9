/*
 * Contract for recording gameplay events: start, stop and commit calls, a generic logEvent, and
 * level helpers that carry a level number and elapsed time.
 */
package com.gavin.api.gavintracker;

public interface EventTracker {

	void start();
	void start(int period);
	
	void stop();
	
	void commit();
	
	void logEvent(String category, String action, String label, int value);
	
	void logLevelEnter(int level);
	void logLevelRetry(int level);
	void logLevelPass(int level, int elapseTime);
	void logLevelFailed(int level, int elapseTime);
	void logLevelSkip(int level, int elapseTime);
}
