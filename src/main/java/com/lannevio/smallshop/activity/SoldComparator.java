package com.lannevio.smallshop.activity;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.Comparator;

/**
 * Orders goods by descending sold count; equal counts return 1, never 0.
 */
class SoldComparator implements Comparator {
	final SmallShopOrderDisplayActivity activity;

	SoldComparator(SmallShopOrderDisplayActivity activity) {
		this.activity = activity;
	}

	public int compareSold(SmallSSFragmentPriceModel p1,
			SmallSSFragmentPriceModel p2) {
		return p1.getSold() > p2.getSold() ? -1 : 1;

	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareSold((SmallSSFragmentPriceModel) lhs,
				(SmallSSFragmentPriceModel) rhs);
	}

}
