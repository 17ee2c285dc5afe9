/*
 * Receives billing callbacks for GameActivity. The billing-supported flag goes straight to the
 * activity. A purchased state change is credited through Shop only after DataProvider accepts the
 * order id. The request and restore responses are not acted on.
 */
package com.gavin.defender2;

import android.os.Handler;

import com.gavin.defender2.game.Shop;
import com.mobilehkcn.billingtest.impl.Consts;
import com.mobilehkcn.billingtest.impl.PurchaseObserver;
import com.mobilehkcn.billingtest.request.RequestPurchase;
import com.mobilehkcn.billingtest.request.RestoreTransactions;
import com.mobilehkcn.billingtest.security.VerifiedPurchase;

public class DefenderPurchaseObserver extends PurchaseObserver {
    
    private GameActivity _activity = null;

    /**
     * The activity is kept so billing callbacks can update its purchase flag.
     */
    public DefenderPurchaseObserver(GameActivity activity, Handler handler) {
        super(activity, handler);
        _activity = activity;
    }

    /**
     * Called when the BillingService.checkBillingSupported() command has completed.
     */
    public void onBillingSupported(boolean supported) {
        _activity.setSupportPurchaseFlag(supported);
    }

    /**
     * Called when an in-app purchase request has completed.
     */
    public void onRequestPurchaseResponse(
            RequestPurchase request,
            Consts.ResponseCode responseCode) {
    }

    /**
     * Called when a purchase state change has occurred.
     */
    public void onPurchaseStateChange(VerifiedPurchase vp) {
        // Only purchases in the PURCHASED state whose orderId passes checkBillID reach
        // Shop.purchaseItem. developerPayload must hold a decimal integer, otherwise parseInt
        // throws NumberFormatException before anything is credited.
        if (vp.purchaseState == Consts.PurchaseState.PURCHASED) {       
            
            if (DataProvider.getDP().checkBillID(vp.orderId)) {
                
                // 验证成功，增加宝石数量                
                int rate = Integer.parseInt(vp.developerPayload);
                String productId = vp.productId;
                Shop.purchaseItem(rate, productId);
            }
        }        
    }

    /**
     * Called when the RestoreTransactions request has completed.
     */
    public void onRestoreTransactionsResponse(
            RestoreTransactions request,
            Consts.ResponseCode responseCode) {
    }
}
