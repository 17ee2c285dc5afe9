/*
 * Wraps the singleton from aabdt so one Activity can start the SDK, show offer screens, and query,
 * award or spend points. gavinInit and gavinInitQudao call the three-argument getInstance with the
 * id, channel and Activity. They then set GavinView as the ad view class. gavinInit always passes
 * a fixed channel id, while gavinInitQudao takes the caller's. Every other method uses the
 * one-argument getInstance. The point methods cast the Activity to kljlj, so that Activity must
 * implement kljlj or the cast throws ClassCastException.
 */
package com.cn.melvono.gavin.util;

import andoid.com.cn.gavin.wad.aabdt;
import andoid.com.cn.gavin.wad.kljlj;

import android.app.Activity;

public class GavinUtil {

	public static void gavinInit(Activity aty,String pqid){
		String channelId = "isnopass";
		aabdt.getInstance(pqid, channelId, aty);
		aabdt.getInstance(aty).setAdViewClassName(
				"com.cn.melvono.gavin.view.GavinView");
	}
	public static void gavinInitQudao(Activity aty,String pqid,String channelId){
		aabdt.getInstance(pqid, channelId, aty);
		aabdt.getInstance(aty).setAdViewClassName(
				"com.cn.melvono.gavin.view.GavinView");
	}
	public static void gavinResume(Activity aty){
		aabdt.getInstance(aty).getPoints((kljlj)aty);
	}
	public static void gavinShowMore(Activity aty){
		aabdt.getInstance(aty).showMore(aty);
	}
	public static void gavinonDestroy(Activity aty){
		aabdt.getInstance(aty).close();
	}
	public static void gavinShowTuanGou(Activity aty){
		aabdt.getInstance(aty).showTuanOffers(aty);
	}
	public static void gavinShowJiFenQiang(Activity aty){
		aabdt.getInstance(aty).showAppOffers(aty);
	}
	public static void GavinChaXun(Activity aty){
		aabdt.getInstance(aty).getPoints((kljlj)aty);
	}
	public static void gavinJiangLi(Activity aty,int jiangjin){
		aabdt.getInstance(aty).awardPoints(jiangjin, (kljlj)aty);	
	}
	public static void gavinChuFa(Activity aty,int chufa){
		aabdt.getInstance(aty).spendPoints(chufa, (kljlj)aty);
	}
	public  static void  gavinShowMoreItem(Activity aty,String itemName){
		aabdt.getInstance(aty).showMore(aty, itemName);
	}
}
