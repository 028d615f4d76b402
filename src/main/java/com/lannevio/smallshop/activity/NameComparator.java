/*
 * Orders goods by name with String.compareTo, which compares UTF-16 code units, so the order is
 * case-sensitive and uppercase ASCII letters come before lowercase.
 */
package com.lannevio.smallshop.activity;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.Comparator;

class NameComparator implements Comparator {
	final SmallShopOrderDisplayActivity activity;

	NameComparator(SmallShopOrderDisplayActivity activity) {
		this.activity = activity;
	}

	public int compareName(SmallSSFragmentPriceModel p1,
			SmallSSFragmentPriceModel p2) {
		return p1.getName().compareTo(p2.getName());

	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Any element that is not a SmallSSFragmentPriceModel makes this cast throw
		// ClassCastException.
		return compareName((SmallSSFragmentPriceModel) lhs,
				(SmallSSFragmentPriceModel) rhs);
	}

}
