package com.mobilehkcn.billingtest.impl;

/**
 * Stand-in for the in-app billing library (not rebuilt; no registry serves it): its answer codes.
 */
public class Consts {
	public enum ResponseCode {
	}

	public enum PurchaseState {
		PURCHASED,
		CANCELED
	}
}
