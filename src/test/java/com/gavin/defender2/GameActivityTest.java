/*
 * Launches CastleGuardianActivity, used through its GameActivity fields, and checks two services
 * set up in onCreate. The first is crediting crystals through the purchase observer, once per
 * order. The second is when the interstitial ad sends a new load request, counted by the log lines
 * the ads library writes under the tag "Ads".
 */
package com.gavin.defender2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cn.melvono.gavin.castlecuardian.two.CastleGuardianActivity;
import com.mobilehkcn.billingtest.impl.Consts.PurchaseState;
import com.mobilehkcn.billingtest.security.VerifiedPurchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private GameActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(CastleGuardianActivity.class).setup().get();
	}

	@Test
	public void purchaseCreditsTheProductsCrystalsOncePerOrder() {
		// Billing reports itself unsupported at launch, so the flag is still false.
		assertFalse(activity.mSupportPurchase);
		activity.mPurchaseObserver.onPurchaseStateChange(new VerifiedPurchase(PurchaseState.PURCHASED, "order-1", "20", "crystal_100"));
		// Payload "20" acts as the rate: 100 * (100 + 20) / 100 = 120 crystals, the same sum
		// Shop.purchaseItem gives.
		assertEquals(120, Save.loadData("magicStone"));
		// The same order id a second time is refused by checkBillID and adds nothing.
		activity.mPurchaseObserver.onPurchaseStateChange(new VerifiedPurchase(PurchaseState.PURCHASED, "order-1", "20", "crystal_100"));
		activity.mPurchaseObserver.onPurchaseStateChange(new VerifiedPurchase(PurchaseState.CANCELED, "order-2", "0", "crystal_100"));
		activity.mPurchaseObserver.onPurchaseStateChange(new VerifiedPurchase(PurchaseState.PURCHASED, "order-3", "0", "no_such_product"));
		// Neither the canceled purchase nor the unknown product adds crystals, so the total stays
		// at 120.
		assertEquals(120, Save.loadData("magicStone"));
	}

	@Test
	public void interstitialLoadsWhenIdleAndAgainOnlyAfterStopLoading() {
		// One request is already logged, sent by onResume at launch.
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		activity.mInterstitialAd.loadIfNeeded();
		shadowOf(Looper.getMainLooper()).idle();
		// A second loadIfNeeded adds no request, even after idling delivers the no-fill answer.
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		activity.mInterstitialAd.stopLoading();
		activity.mInterstitialAd.loadIfNeeded();
		shadowOf(Looper.getMainLooper()).idle();
		// Only after stopLoading does loadIfNeeded send a new request.
		assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
	}
}
