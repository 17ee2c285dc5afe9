package andoid.com.cn.gavin.wad;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Stand-in for the points-wall SDK (an ad service, not rebuilt; no registry serves it). No wall
 * server is here: the balance is kept on this device in the app's preferences, and each wall opens
 * the app's own wall screen, GavinActivity, with extras that say which wall and which item.
 */
public class aabdt {
	private static final String WALL_ACTIVITY = "com.cn.melvono.gavin.waj.GavinActivity";
	private static aabdt sInstance = null;

	private final SharedPreferences mPoints;
	private String mAdViewClassName;

	private aabdt(Context context) {
		mPoints = context.getSharedPreferences("wad_points", Context.MODE_PRIVATE);
	}

	public static aabdt getInstance(String appKey, String channelId, Context context) {
		sInstance = new aabdt(context);
		return sInstance;
	}

	public static aabdt getInstance(Context context) {
		return sInstance;
	}

	public void setAdViewClassName(String className) {
		mAdViewClassName = className;
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints("points", mPoints.getInt("points", 0));
	}

	public void awardPoints(int points, UpdatePointsNotifier notifier) {
		mPoints.edit().putInt("points", mPoints.getInt("points", 0) + points).commit();
		getPoints(notifier);
	}

	public void spendPoints(int points, UpdatePointsNotifier notifier) {
		int balance = mPoints.getInt("points", 0);
		if (balance < points) {
			notifier.getUpdatePointsFailed("balance too low");
			return;
		}
		mPoints.edit().putInt("points", balance - points).commit();
		getPoints(notifier);
	}

	public void showAppOffers(Context context) {
		showWall(context, "offers", null);
	}

	public void showTuanOffers(Context context) {
		showWall(context, "tuan", null);
	}

	public void showMore(Context context) {
		showWall(context, "more", null);
	}

	public void showMore(Context context, String item) {
		showWall(context, "more", item);
	}

	public void close() {
		sInstance = null;
	}

	private void showWall(Context context, String wall, String item) {
		context.startActivity(new Intent().setClassName(context, WALL_ACTIVITY)
				.putExtra("wall", wall).putExtra("item", item));
	}
}
