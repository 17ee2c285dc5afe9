/*
 * Credits crystal purchases by finding the product id in PRODUCT_IDS and adding the matching
 * CRYSTALS entry, scaled by the discount rate, to the saved "magicStone" count.
 */
package com.gavin.defender2.game;

import com.gavin.defender2.Save;

public class Shop {
	// The products on sale and the crystals that each gives.
	private static final String[] PRODUCT_IDS = {"crystal_100", "crystal_550", "crystal_1200"};
	/**
	 * Paired with PRODUCT_IDS by index, so both arrays must keep the same length and order.
	 */
	private static final int[] CRYSTALS = {100, 550, 1200};

	/**
	 * Adds the product's crystals to the saved "magicStone", raised by rate percent, the discount
	 * rate in force when it was bought. An unknown product adds nothing.
	 */
	public static void purchaseItem(int rate, String productId) {
		for (int i = 0; i < PRODUCT_IDS.length; i++) {
			if (PRODUCT_IDS[i].equals(productId)) {
				// Integer arithmetic truncates. For example, crystal_100 at rate 20 gives 100 *
				// 120 / 100 = 120, and crystal_550 at rate 15 gives 63250 / 100 = 632.
				Save.saveData("magicStone", Save.loadData("magicStone") + CRYSTALS[i] * (100 + rate) / 100);
			}
		}
	}
}
