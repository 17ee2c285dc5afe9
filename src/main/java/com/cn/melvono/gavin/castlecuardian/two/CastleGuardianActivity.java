/*
 * Game activity that sets up the points screen and the offer, coin-wall and exchange helpers, and
 * receives point-balance updates through the kljlj callback. Each balance is stored in mScore, and
 * getScore exposes it so IntegralSystem can check it before spending. The balance is also posted
 * to the main thread to refresh the points screen. Any key press while that screen is shown hides
 * it first.
 */
package com.cn.melvono.gavin.castlecuardian.two;

import andoid.com.cn.gavin.wad.kljlj;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.cn.melvono.gavin.util.GavinUtil;
import com.gavin.defender2.GameActivity;
import com.umeng.analytics.MobclickAgent;

public class CastleGuardianActivity extends GameActivity implements kljlj {
	private final Handler mHandler = new Handler();
	int mScore = 0;

	IntegralSystem integralSystem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	GavinUtil.gavinInit(this,"YOUR_APP_KEY");
    	integralSystem = new IntegralSystem(this);
    	// These helpers keep this activity in static fields, so their static methods work only
    	// after these constructors have run.
    	new Offers(this);
    	new CoinWall(this);
    	new Coin2Gold(this);
	}

    public void onResume() {
    	GavinUtil.gavinResume(this);
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
    	super.onRestart();
    }

    protected void onDestroy() {
    	GavinUtil.gavinonDestroy(this);
    	super.onDestroy();
    }

	public int getScore() {
		return mScore;
	}

	@Override
	public void getUpdatePoints(String msg, int msgCode) {
		mScore = msgCode;
		Log.e("gavin","TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT");
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				//积分系统
				integralSystem.setIntegral(mScore);
			}
		});

	}

	@Override
	public void getUpdatePointsFailed(String msg) {
	}

    public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (IntegralSystem.SHOW) {
			IntegralSystem.hiteIntegralSreen();
			IntegralSystem.SHOW = false;
		}
    	return super.onKeyDown(keyCode, event);
    }
}
