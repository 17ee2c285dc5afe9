/*
 * Points screen and spending logic. The constructor adds a hidden overlay onto the activity and
 * creates the handler that every static entry point messages. Static calls such as
 * showIntegralSreen, onTouch or networkMsg only send message codes from 100 to 700, so view
 * changes, dialogs and purchases run on the main thread in MyHandler. Showing the screen starts a
 * balance query and shows zeros until the activity's callback calls setIntegral. A purchase checks
 * the activity's stored score, spends 10 points and adds 800 gold or 25 crystals through Save.
 */
package com.cn.melvono.gavin.castlecuardian.two;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.melvono.gavin.util.GavinUtil;
import com.gavin.defender2.Save;

/* 积分系统
*/

public class IntegralSystem {

	/**
	 * This is static so the static entry points can reach it. It is null until the constructor
	 * runs, and a later construction replaces it.
	 */
	public static MyHandler mHandler = null;
	public static CastleGuardianActivity mContext = null;
	private static View mIntegralSreen = null;
	private LayoutInflater  mInflater = null;
	private TextView integral_balance = null;
	private TextView integral_jinbi = null;
	private TextView integral_shuijing = null;
	/**
	 * True while the overlay is visible; the activity's key handler reads and clears it.
	 */
	public static boolean SHOW = false;
	AlertDialog.Builder mDialog;

    public IntegralSystem(CastleGuardianActivity context) {
		mContext = context;
		mHandler = new MyHandler();
		initView();
	}

	public void  initView(){
		mDialog = new AlertDialog.Builder(mContext);

		mInflater=LayoutInflater.from(mContext);
		mIntegralSreen = mInflater.inflate(R.layout.integral_system_sreen, null);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		mContext.addContentView(mIntegralSreen,layoutParams);

		/**
		 *  积分显示的TextView
		 */
		integral_balance = mIntegralSreen.findViewById(R.id.integral_balance);
		integral_jinbi = mIntegralSreen.findViewById(R.id.integral_jinbi);
		integral_shuijing = mIntegralSreen.findViewById(R.id.integral_shuijing);
		mIntegralSreen.setVisibility(View.GONE);

	}

	/**
	 * Exchange amounts count whole blocks of 10 points. A balance of 37 gives 37/10 = 3 blocks,
	 * which shows 2400 gold and 75 crystals.
	 */
	public void setIntegral(int balance) {
		Log.e("gavin","HHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHH");
		integral_balance.setText("积分余额:"+balance+"个");
		integral_jinbi.setText("可兑换金币:"+ (balance/10)*800+"个");
		integral_shuijing.setText("可兑换水晶:"+ (balance/10)*25+"个");
	}


	public static void showIntegralSreen(){
		mHandler.sendEmptyMessage(100);
	}

	public static void hiteIntegralSreen(){
		mHandler.sendEmptyMessage(200);
	}

	public static void showOffer(){
		mHandler.sendEmptyMessage(300);
	}

	//调用团购
	public static void showTuanoffer(){
		mHandler.sendEmptyMessage(600);
	}

	public static void addJinBI(){
		mHandler.sendEmptyMessage(400);
	}

	public static void addShuiJing(){
		mHandler.sendEmptyMessage(500);
	}

	/**
	 * With at least 10 points, it spends 10, confirms and adds 800 gold; otherwise its dialog
	 * button opens the points wall. The check uses mScore from the last update, not a fresh query.
	 */
	private void addCoin() {
		if(mContext.getScore()>=10){
			GavinUtil.gavinChuFa(mContext,10);
			mDialog
			.setTitle("游戏提示")
			.setPositiveButton("确定",null)
			.setMessage("购买套餐成功!").show();

			Save.saveData("gold", Save.loadData("gold")+800);
		}else{
			mDialog
			.setTitle("游戏提示")
			.setMessage("积分不足10分,请获取足够积分再次尝试")
			.setPositiveButton("获取积分",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
            				GavinUtil.gavinShowJiFenQiang(mContext);
            			}
            		}).show();
		}
	}


	/**
	 * Same flow as addCoin, but it adds 25 magic stones.
	 */
	private void addCrystal() {
		if(mContext.getScore()>=10){
			GavinUtil.gavinChuFa(mContext,10);
			mDialog
			.setTitle("游戏提示")
			.setPositiveButton("确定",null)
			.setMessage("购买套餐成功!").show();

			Save.saveData("magicStone", Save.loadData("magicStone")+25);
		}else{
			mDialog
			.setTitle("游戏提示")
			.setMessage("积分不足10分,请获取足够积分再次尝试")
			.setPositiveButton("获取积分",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
            				GavinUtil.gavinShowJiFenQiang(mContext);
            			}
            		}).show();
		}
	}

	/**
	 * Codes 3 to 6 map to a gold purchase, a crystal purchase, the points wall and group-buy; any
	 * other code is ignored.
	 */
	public static void onTouch(int i) {
		Log.e("gavin","AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA"+i);
		if(i==3){
			addJinBI();
		}else if(i==4){
			addShuiJing();
		}else if(i==5){
			showOffer();
		}else if(i==6){
			showTuanoffer();
		}
	}

	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 100) {
				SHOW = true;
				GavinUtil.GavinChaXun(mContext);
				mIntegralSreen.setVisibility(View.VISIBLE);
				// These zeros stay until the balance query answers and the activity calls
				// setIntegral.
				integral_balance.setText("积分余额:" + 0 + "个(网络延迟时请稍作等待..)");
				integral_jinbi.setText("可兑换金币:" + 0+ "个");
				integral_shuijing.setText("可兑换水晶:" + 0+ "个");

				// Counts how many times the screen has opened. The rating dialog appears when the
				// stored count is 3, which is the fourth opening, and after that the count keeps
				// rising, so the dialog appears only once.
				SharedPreferences sp = mContext.getSharedPreferences("SP", Context.MODE_PRIVATE);
				//取出累计打开次数，如果没有则默认取0，第4次打开时弹出评论提示
				int num = sp.getInt("Rate_key_000", 0);
				if(num ==3){
					RateDialog();
				}
				num++;

				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("Rate_key_000", num);
				editor.commit();
			} else if (msg.what == 200) {
				SHOW = false;
				mIntegralSreen.setVisibility(View.GONE);
			}else if (msg.what == 300) {
				GavinUtil.gavinShowJiFenQiang(mContext);
			}else if (msg.what == 400) {
				addCoin();
			}else if (msg.what == 500) {
				addCrystal();
			}else if (msg.what == 600) {
				GavinUtil.gavinShowTuanGou(mContext);
			}else if (msg.what == 700) {
				Toast.makeText(mContext,"没有可用的网络", 100).show();
			}
		}
	}


    /**
     * Uses the static activity, so the constructor must have run first; it returns false when
     * there is no active network.
     */
    public static boolean isNetworkConnections() {
		// 获取网络联机状态,判断网络是否连接
		// ConnectivityManager 该对象管理网络连接。
		ConnectivityManager connectivity = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			// 判断当前网络是否可用
			return true;
		}
		return false;
	}

    /**
     * The rating button calls Offers.showOffers, which grants the first-review reward and opens
     * the store page.
     */
    public void RateDialog(){
    	mDialog
		.setTitle("游戏提示")
		.setMessage("首次评论赠送10积分额！")
		.setPositiveButton("评论",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Offers.showOffers();
			}
		}).show();
    }

	/**
	 * Lets Offers report that there is no network; MyHandler then shows the toast on the main
	 * thread.
	 */
	public static void networkMsg() {
		mHandler.sendEmptyMessage(700);
	}
}
