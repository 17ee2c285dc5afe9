/*
 * Tests the points screen, the points shop and the review reward under Robolectric, with a fresh
 * CastleGuardianActivity for each test. Points are put on the wall with GavinUtil.gavinJiangLi,
 * and the main looper is drained after each action, since the screen, dialogs and wall calls post
 * their work there. Results are read back from the wall balance through getScore, from Save, from
 * the latest AlertDialog or toast, and from the next started Intent.
 */
package com.cn.melvono.gavin.castlecuardian.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cn.melvono.gavin.util.GavinUtil;
import com.cn.melvono.gavin.waj.GavinActivity;
import com.gavin.defender2.Save;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntegralSystemTest {
	private CastleGuardianActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(CastleGuardianActivity.class).setup().get();
	}

	/**
	 * Runs every task due on the main looper. Most steps under test are posted, so assertions only
	 * hold after this.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Idles after the award so the wall's answer has reached the activity before the test goes on.
	 */
	private void award(int points) {
		GavinUtil.gavinJiangLi(activity, points);
		idle();
	}

	/** The balance that the points wall holds now. */
	private int wallBalance() {
		// Called without idling, so the balance must reach getScore within this call, with no
		// posted step in between.
		GavinUtil.GavinChaXun(activity);
		return activity.getScore();
	}

	private static AlertDialog dialog() {
		// Gives null when no dialog has been shown, which the assertNull checks rely on.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private void assertWallOpened(String wall) {
		// getNextStartedActivity removes the intent it returns, so consecutive calls check
		// consecutive activity starts in order.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GavinActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(wall, intent.getStringExtra("wall"));
	}

	@Test
	public void pointsScreenShowsZerosThenTheBalanceAndHides() {
		award(37);
		IntegralSystem.showIntegralSreen();
		// runOneTask runs only the first queued task. That catches the screen shown but not yet
		// filled in, with both exchange lines still at 0.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(activity.findViewById(R.id.integral_balance).isShown());
		assertEquals("可兑换金币:0个", text(R.id.integral_jinbi));
		assertEquals("可兑换水晶:0个", text(R.id.integral_shuijing));
		idle();
		assertEquals("积分余额:37个", text(R.id.integral_balance));
		// 37 points hold 3 whole 10-point packages, which gives 3 × 800 = 2400 gold and 3 × 25 =
		// 75 crystals, matching the single purchases tested below.
		assertEquals("可兑换金币:2400个", text(R.id.integral_jinbi));
		assertEquals("可兑换水晶:75个", text(R.id.integral_shuijing));

		IntegralSystem.hiteIntegralSreen();
		idle();
		assertFalse(activity.findViewById(R.id.integral_balance).isShown());
		assertFalse(IntegralSystem.SHOW);
		IntegralSystem.showIntegralSreen();
		idle();
		// The menu key must hide the screen and clear SHOW the same way hiteIntegralSreen does.
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		idle();
		assertFalse(activity.findViewById(R.id.integral_balance).isShown());
		assertFalse(IntegralSystem.SHOW);
	}

	@Test
	public void buyingGoldSpendsTenPointsOrShowsTheShortOfPointsDialog() {
		// 9 points is one short of the 10-point price, so nothing is spent or credited and the
		// short-of-points dialog comes up.
		award(9);
		IntegralSystem.onTouch(3);
		idle();
		assertEquals("积分不足10分,请获取足够积分再次尝试", shadowOf(dialog()).getMessage().toString());
		assertEquals(9, wallBalance());
		assertEquals(0, Save.loadData("gold"));
		// Its positive button sends the player to the offers wall to earn points.
		click(dialog());
		assertWallOpened("offers");

		// 9 + 1 = 10, exactly the price, so the purchase goes through and leaves a balance of 0.
		award(1);
		IntegralSystem.onTouch(3);
		idle();
		assertEquals("购买套餐成功!", shadowOf(dialog()).getMessage().toString());
		assertEquals(0, wallBalance());
		assertEquals(800, Save.loadData("gold"));
	}

	@Test
	public void buyingCrystalsSpendsTenPoints() {
		award(10);
		IntegralSystem.onTouch(4);
		idle();
		assertEquals("购买套餐成功!", shadowOf(dialog()).getMessage().toString());
		assertEquals(0, wallBalance());
		// The 25 crystals land in "magicStone", the same save key that Shop credits for paid
		// purchases.
		assertEquals(25, Save.loadData("magicStone"));
	}

	@Test
	public void touchCodesAndCoinWallOpenTheirWalls() {
		// Touch code 5 opens the offers wall and 6 opens the tuan wall, each after idling.
		// CoinWall.showOffers opens the more wall directly.
		IntegralSystem.onTouch(5);
		idle();
		assertWallOpened("offers");
		IntegralSystem.onTouch(6);
		idle();
		assertWallOpened("tuan");
		CoinWall.showOffers();
		assertWallOpened("more");

		// Code 7 has no action, so it starts no activity and shows no dialog.
		IntegralSystem.onTouch(7);
		idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(dialog());
	}

	@Test
	public void reviewDialogComesAtTheFourthShowingAndRewardsTheFirstReviewOnly() {
		// The first three showings bring no dialog. The fourth shows the review dialog.
		for (int i = 0; i < 3; i++) {
			IntegralSystem.showIntegralSreen();
			idle();
		}
		assertNull(dialog());
		IntegralSystem.showIntegralSreen();
		idle();
		AlertDialog review = dialog();
		assertNotNull(review);
		// Accepting the review both awards 10 points and opens the market page.
		click(review);
		assertEquals(10, wallBalance());
		String market = "market://details?id=com.cn.melvono.gavin.castlecuardian.two";
		assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());

		IntegralSystem.showIntegralSreen();
		idle();
		// The fifth showing makes no new dialog, so the latest dialog is still the same one.
		assertSame(review, dialog());
		// Offers.showOffers opens the market page again, but the balance stays at 10, because only
		// the first review is rewarded.
		Offers.showOffers();
		assertEquals(10, wallBalance());
		assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void withoutANetworkTheReviewOnlyShowsTheToast() {
		// With null active network info the app sees no network.
		shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Offers.showOffers();
		idle();
		// Without a network the only result is the toast: no market page is started and no points
		// are given.
		assertEquals("没有可用的网络", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0, wallBalance());
	}

	@Test
	public void coin2GoldAddsToTheGameSave() {
		// addCoin and addGold write the "gold" and "magicStone" keys that Save reads, so they
		// share the game's save file.
		Coin2Gold.addCoin(800);
		Coin2Gold.addGold(25);
		assertEquals(900, Save.loadData("gold"));
		assertEquals(30, Save.loadData("magicStone"));
	}
}
