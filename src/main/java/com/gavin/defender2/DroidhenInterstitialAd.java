/*
 * An interstitial ad that tracks its own load state to limit how often it reloads. loadIfNeeded
 * starts a load when idle. It reloads a ready ad after 30 minutes and retries a failed one after 2
 * minutes. The listener moves a Loading ad to Ready or Failed. stopLoading returns the ad to Idle.
 */
package com.gavin.defender2;

import android.app.Activity;
import android.os.Handler;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class DroidhenInterstitialAd extends InterstitialAd {

    public enum Status
    {
        Idle,
        Loading,
        Ready,
        Failed
    }
    
    /**
     * Both intervals are in milliseconds: 30 minutes after a load that succeeded and 2 minutes
     * after one that failed.
     */
    private final static long TIME_INTERVAL_AFTER_RECEIVED = 30*60*1000;
    private final static long TIME_INTERVAL_AFTER_FAILED = 2*60*1000;
    
    private Status _status;
    private long _lastLoadAdTime;  
    
    public DroidhenInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
        
        setAdListener(new AdListener() {

            @Override
            public void onDismissScreen(Ad ad) {
            }

            @Override
            public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
                // Only a Loading ad changes state, so a callback that arrives after stopLoading
                // has set Idle is ignored.
                if (_status == Status.Loading) {
                    _status = Status.Failed;
                }
            }

            @Override
            public void onLeaveApplication(Ad ad) {
                
            }

            @Override
            public void onPresentScreen(Ad ad) {
                
            }

            @Override
            public void onReceiveAd(Ad ad) {
                if (_status == Status.Loading) {
                    _status = Status.Ready;
                }
            }            
        });
    }
    
    /**
     * A Handler created with no arguments posts to the looper of the thread that constructs this
     * ad.
     */
    Handler refreshHandler = new Handler();
    
    private void loadAd()
    {
        // The request runs as a posted task on refreshHandler, so loadIfNeeded only queues it and
        // returns.
        refreshHandler.post(new Runnable() {
            
            @Override
            public void run() {
                try
                {
                    AdRequest adRequest = new AdRequest();
                    adRequest.addTestDevice("8413F0BE27B98B55BFD2BECF0639C23A");
                    
                    loadAd(adRequest);
                    // If building or starting the request throws, the status and timestamp are
                    // left unchanged and the error is swallowed.
                    _status = Status.Loading;
                    _lastLoadAdTime = System.currentTimeMillis();
                }
                catch (Throwable e)
                {
                    // do nothing
                }
            }
        });
        
    }
    
    /**
     * A null status counts as Idle, so the first call always loads. While Loading, nothing
     * happens. Example: Failed with the last load 90 s ago waits, while Ready with the last load
     * 31 minutes ago reloads.
     */
    public void loadIfNeeded()
    {
        if (_status == null || _status == Status.Idle) {
            loadAd();
            return;
        }
        
        if (_status == Status.Ready) {
            if (System.currentTimeMillis() - _lastLoadAdTime > TIME_INTERVAL_AFTER_RECEIVED) {
                loadAd();
            }
        }
        else if (_status == Status.Failed) {
            if (System.currentTimeMillis() - _lastLoadAdTime > TIME_INTERVAL_AFTER_FAILED) {
                loadAd();
            }
        }    
    }
    
    @Override
    public void stopLoading() {

        super.stopLoading();
        // After stopLoading, the next loadIfNeeded starts a new load right away.
        _status = Status.Idle;
    }

}
