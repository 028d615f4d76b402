/*
 * Comparator that SalesSortListener uses to sort goods by sold count, highest first.
 */
package com.lannevio.smallshop.fragment;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.Comparator;

/**
 * 商品列表销量降序排序辅助类
 * 
 */
class SalesComparator implements Comparator {

	final SalesSortListener sortListener;

	SalesComparator(SalesSortListener s) {
		sortListener = s;
	}

	/**
	 * Descending by sold count.
	 */
	public int compareSold(SmallSSFragmentPriceModel s1,
			SmallSSFragmentPriceModel s2) {
		// The arguments are swapped to get descending order: sold 50 against 20 gives a negative
		// result, so 50 comes first.
		return Integer.compare(s2.getSold(), s1.getSold());
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		SmallSSFragmentPriceModel p1 = (SmallSSFragmentPriceModel) lhs;
		SmallSSFragmentPriceModel p2 = (SmallSSFragmentPriceModel) rhs;

		return compareSold(p1, p2);
	}

}
