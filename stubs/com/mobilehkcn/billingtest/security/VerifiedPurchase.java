package com.mobilehkcn.billingtest.security;

import com.mobilehkcn.billingtest.impl.Consts;

/**
 * Stand-in for the in-app billing library (not rebuilt; no registry serves it): a purchase whose
 * signature was checked.
 */
public class VerifiedPurchase {
	public final Consts.PurchaseState purchaseState;
	public final String orderId;
	public final String developerPayload;
	public final String productId;

	public VerifiedPurchase(Consts.PurchaseState purchaseState, String orderId, String developerPayload,
			String productId) {
		this.purchaseState = purchaseState;
		this.orderId = orderId;
		this.developerPayload = developerPayload;
		this.productId = productId;
	}
}
