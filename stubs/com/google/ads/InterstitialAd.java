package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the old ads SDK's full-screen ad (ads are not rebuilt; no registry serves it). No ad
 * network is here: each request is logged and answered with no fill, later, on the main looper.
 */
public class InterstitialAd implements Ad {
	private final String mAdUnitId;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AdListener mListener;

	public InterstitialAd(Activity activity, String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "loadAd " + mAdUnitId);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Every request ends in NO_FILL here, while the real SDK fetches from the ad
				// network and can call onReceiveAd.
				mListener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.NO_FILL);
			}
		});
	}

	public void stopLoading() {
		mHandler.removeCallbacksAndMessages(null);
	}
}
