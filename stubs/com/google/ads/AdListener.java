package com.google.ads;

/**
 * Stand-in for the old ads SDK (ads are not rebuilt; no registry serves it): what an ad tells the app.
 */
public interface AdListener {
	void onDismissScreen(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

	void onLeaveApplication(Ad ad);

	void onPresentScreen(Ad ad);

	void onReceiveAd(Ad ad);
}
