/*
 * Sorts goods by their iprice value with Double.compare, which gives a total order even for NaN
 * and negative zero.
 */
package com.lannevio.smallshop.activity;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.Comparator;

/**
 * Orders goods by ascending price.
 */
class PriceComparator implements Comparator {
	final SmallShopOrderDisplayActivity activity;

	PriceComparator(SmallShopOrderDisplayActivity activity) {
		this.activity = activity;
	}

	public int comparePrice(SmallSSFragmentPriceModel p1,
			SmallSSFragmentPriceModel p2) {
		// Prices 9.9 and 12.0 return a negative value, so 9.9 sorts first.
		return Double.compare(p1.getIprice(), p2.getIprice());

	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return comparePrice((SmallSSFragmentPriceModel) lhs,
				(SmallSSFragmentPriceModel) rhs);
	}

}
