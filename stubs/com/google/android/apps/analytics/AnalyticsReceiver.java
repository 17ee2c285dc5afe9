package com.google.android.apps.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the old analytics SDK's install-referrer receiver (no registry serves it): it keeps
 * the referrer for the campaign reports in its own preferences. No reports are sent from here.
 */
public class AnalyticsReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String referrer = intent.getStringExtra("referrer");
		if (referrer != null) {
			context.getSharedPreferences("analytics_campaign", Context.MODE_PRIVATE).edit()
					.putString("referrer", referrer).commit();
		}
	}
}
