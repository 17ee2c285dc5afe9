/*
 * Keeps one shared instance whose checkBillID lets a purchase be credited once per order id,
 * marking the id in Save under "bill_" plus the id, so Save.init must have run before the first
 * check.
 */
package com.gavin.defender2;

public class DataProvider {
	private static final DataProvider INSTANCE = new DataProvider();

	public static DataProvider getDP() {
		return INSTANCE;
	}

	/**
	 * Accepts an order id the first time only. Accepted ids are kept in the game's save, so a
	 * purchase delivered twice is credited once.
	 */
	public synchronized boolean checkBillID(String orderId) {
		String key = "bill_" + orderId;
		// Any nonzero value counts as seen. Because the method is synchronized, the read and the
		// write act as one step, so two deliveries of one id at once can't both get true.
		if (Save.loadData(key) != 0) {
			return false;
		}
		Save.saveData(key, 1);
		return true;
	}
}
