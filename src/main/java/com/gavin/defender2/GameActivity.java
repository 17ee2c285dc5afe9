/*
 * Starts the game's services in onCreate, in an order that matters: it opens the save first, then
 * builds the purchase observer and asks billing whether it is supported, then refreshes the
 * crystal discount rate, then makes the interstitial ad. Each onResume then asks the ad to load if
 * it needs to. mSupportPurchase starts false and changes only through setSupportPurchaseFlag.
 */
package com.gavin.defender2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.mobilehkcn.billingtest.impl.BillingService;

/**
 * The game's activity: sets the game's services going. The game's own screens and engine are not
 * part of this project.
 */
public class GameActivity extends Activity {
	DefenderPurchaseObserver mPurchaseObserver;
	DroidhenInterstitialAd mInterstitialAd;
	boolean mSupportPurchase = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before anything below, because Save's static prefs stay null until init, and
		// the observer and discount manager read and write the save.
		Save.init(this);
		mPurchaseObserver = new DefenderPurchaseObserver(this, new Handler());
		BillingService.checkBillingSupported(mPurchaseObserver);
		CrystalDiscountManager.getInstance().updateDiscountRate();
		mInterstitialAd = new DroidhenInterstitialAd(this, "YOUR_AD_UNIT_ID");
	}

	@Override
	protected void onResume() {
		super.onResume();
		mInterstitialAd.loadIfNeeded();
	}

	public void setSupportPurchaseFlag(boolean supported) {
		mSupportPurchase = supported;
	}
}
