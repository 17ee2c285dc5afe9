/*
 * Checks that awarded points outlive the activity that got them. One activity awards 10 points and
 * is torn down, then a fresh launch must keep the points screen hidden, read back a score of 10,
 * and already show that balance in the balance line.
 */
package com.cn.melvono.gavin.castlecuardian.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.cn.melvono.gavin.util.GavinUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CastleGuardianActivityTest {
	@Test
	public void launchHidesThePointsScreenAndShowsTheWallsBalanceOnResume() {
		ActivityController<CastleGuardianActivity> first = Robolectric.buildActivity(CastleGuardianActivity.class).setup();
		GavinUtil.gavinJiangLi(first.get(), 10);
		// Destroying the first activity before the second launch proves that the second one reads
		// the balance from the points wall, not from state held by the first.
		first.pause().stop().destroy();

		CastleGuardianActivity activity = Robolectric.buildActivity(CastleGuardianActivity.class).setup().get();
		TextView balance = activity.findViewById(R.id.integral_balance);
		// The balance view isn't shown, yet its text is checked below, so the text must be set
		// even while the points screen is hidden.
		assertFalse(balance.isShown());
		assertEquals(10, activity.getScore());
		assertEquals("积分余额:10个", balance.getText().toString());
	}
}
