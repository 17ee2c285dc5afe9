package com.mobilehkcn.billingtest.impl;

/**
 * Stand-in for the in-app billing service (not rebuilt; no registry serves it). No store is here:
 * billing is always reported unsupported, and no purchase is delivered.
 */
public class BillingService {
	public static void checkBillingSupported(PurchaseObserver observer) {
		observer.onBillingSupported(false);
	}
}
