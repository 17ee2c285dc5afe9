/*
 * Opens the app's store page when a network is available and grants a one-time reward of 10 points
 * on the first visit; otherwise it asks IntegralSystem to show the no-network toast. The network
 * check uses IntegralSystem's static activity, so IntegralSystem must be constructed first.
 */
package com.cn.melvono.gavin.castlecuardian.two;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.cn.melvono.gavin.util.GavinUtil;

/* Offers组件
*/
public class Offers {
    private static CastleGuardianActivity mContext=null;


	public Offers(CastleGuardianActivity context) {
		mContext=context;
	}


	public static void addCrystals() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
        int cs=settings.getInt("TOTAL_CRYSTAL", 1000);
	}

	public static void showOffers() {
		//先判断网络，再执行
    	if (IntegralSystem.isNetworkConnections()) {
    		SharedPreferences sp = mContext.getSharedPreferences("SP", Context.MODE_PRIVATE);
    		//是否首次评论，如果没有记录则默认为true
    		boolean firstReview =  sp.getBoolean("Rate_key", true);
    		// The flag turns false after the first reward, so later calls only open the store
    		// page; the reward is requested before the store opens.
    		if(firstReview){
        		GavinUtil.gavinJiangLi(mContext, 10); // 调用奖励，10积分
        		SharedPreferences.Editor editor = sp.edit();
        		editor.putBoolean("Rate_key", false);
        		editor.commit();
    		}

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id="+mContext.getPackageName()));
			mContext.startActivity(intent);
		} else {
			IntegralSystem.networkMsg();
		}

	}

}
