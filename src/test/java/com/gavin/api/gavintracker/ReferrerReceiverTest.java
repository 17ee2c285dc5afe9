/*
 * Checks how ReferrerReceiver stores the install referrer, and that EventTrackerGenerator hands
 * out a single tracker.
 */
package com.gavin.api.gavintracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferrerReceiverTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void referrerIsSavedAsSourceAndMediumOrAsItIs() {
		ReferrerReceiver receiver = new ReferrerReceiver();
		receiver.onReceive(context, new Intent());
		// With no referrer extra, the stored string reads as empty, not null.
		assertEquals("", EventTrackerPrefs.getReferrerString(context));
		receiver.onReceive(context, new Intent().putExtra("referrer", "utm_source=a&utm_medium=b&utm_campaign=c"));
		// Only utm_source and utm_medium are kept, joined by a slash. The campaign "c" is dropped,
		// and the new value replaces the previous one.
		assertEquals("a/b", EventTrackerPrefs.getReferrerString(context));
		receiver.onReceive(context, new Intent().putExtra("referrer", "organic"));
		// A referrer that is not a utm query is stored whole, overwriting "a/b".
		assertEquals("organic", EventTrackerPrefs.getReferrerString(context));
	}

	@Test
	public void generatorHandsOutOneTracker() {
		// init with key "a" and then get with key "b" still return the same object, so the key
		// passed later doesn't pick a different tracker.
		assertSame(EventTrackerGenerator.init(context, "a"), EventTrackerGenerator.get(context, "b"));
	}
}
