/*
 * Uses a JUnit test method under Robolectric only to drive the app. It sets up
 * CastleGuardianActivity, opens the points screen, drains the main looper, and prints the balance,
 * gold and crystal lines that the screen then shows.
 */
package com.cn.melvono.gavin.castlecuardian.two;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not a test): Robolectric, the host here, launches the app as Android does, the points
 * screen is opened, and the three lines that it then shows are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		CastleGuardianActivity activity = Robolectric.buildActivity(CastleGuardianActivity.class).setup().get();
		IntegralSystem.showIntegralSreen();
		// The points screen fills in its numbers from tasks queued on the main looper. Without
		// this idle, the printed lines would still read the zeros it first shows.
		shadowOf(Looper.getMainLooper()).idle();
		for (int id : new int[] {R.id.integral_balance, R.id.integral_jinbi, R.id.integral_shuijing}) {
			System.out.println(((TextView) activity.findViewById(id)).getText());
		}
	}
}
