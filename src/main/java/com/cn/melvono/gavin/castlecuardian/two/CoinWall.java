/*
 * Holds the activity statically so that showOffers, through showRete, can pass it to the util's
 * show-more call.
 */
package com.cn.melvono.gavin.castlecuardian.two;

import com.cn.melvono.gavin.util.GavinUtil;

public class CoinWall {
    private static CastleGuardianActivity mContext=null;

	public CoinWall(CastleGuardianActivity context) {
		mContext=context;
	}

	public static void addCoin() {
	}

	public static void showOffers() {
		showRete();
	}

	public static void showRete(){
		GavinUtil.gavinShowMore(mContext);
	}
}
