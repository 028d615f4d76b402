/*
 * Sorts goods by sold count with Integer.compare, which avoids the overflow that subtracting two
 * counts could cause.
 */
package com.lannevio.smallshop.activity;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.Comparator;

/**
 * Orders goods by descending sold count.
 */
class SoldComparator implements Comparator {
	final SmallShopOrderDisplayActivity activity;

	SoldComparator(SmallShopOrderDisplayActivity activity) {
		this.activity = activity;
	}

	public int compareSold(SmallSSFragmentPriceModel p1,
			SmallSSFragmentPriceModel p2) {
		// Swapping the arguments reverses the order: sold 30 against 5 compares 5 to 30, which is
		// negative, so 30 comes first.
		return Integer.compare(p2.getSold(), p1.getSold());

	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareSold((SmallSSFragmentPriceModel) lhs,
				(SmallSSFragmentPriceModel) rhs);
	}

}
