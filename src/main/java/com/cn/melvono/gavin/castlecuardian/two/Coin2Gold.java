/*
 * Adds amounts to the gold and magic-stone counters in the "save3" preferences file, using the
 * context stored by the constructor.
 */
package com.cn.melvono.gavin.castlecuardian.two;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 消费组件
 * 兑换成金币和魔法石
 */
public class Coin2Gold {
    private static Context mContext=null;

	public Coin2Gold(Context context) {
		mContext=context;

	}

	public static void addCoin(int gold) {
        SharedPreferences sd = mContext.getSharedPreferences("save3",  Context.MODE_WORLD_READABLE);
        SharedPreferences.Editor editor_save = sd.edit();
        // This is a read, add and write sequence in which a missing counter starts at 100, so
        // addCoin(50) on a fresh file stores 150. The constructor must have run first, or mContext
        // is null.
        int gold3 = sd.getInt("gold", 100);
		Log.e("gavin","gold"+gold3);
        gold3 =gold3+gold;
		editor_save.putInt("gold", gold3);
		editor_save.commit();
	}

	public static void addGold(int magicStone) {
        SharedPreferences sd = mContext.getSharedPreferences("save3",  Context.MODE_WORLD_READABLE);
        SharedPreferences.Editor editor_save = sd.edit();
        // A missing counter starts at 5, so addGold(3) on a fresh file stores 8.
        int magicStone3 = sd.getInt("magicStone", 5);
		magicStone3 =magicStone3+magicStone;
		Log.e("gavin","magicStone"+magicStone3);

		editor_save.putInt("magicStone", magicStone3);
		editor_save.commit();
	}
}
