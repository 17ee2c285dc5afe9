package com.mobilehkcn.billingtest.request;

/**
 * Stand-in for the in-app billing library (not rebuilt; no registry serves it): a restore request.
 */
public class RestoreTransactions {
}
