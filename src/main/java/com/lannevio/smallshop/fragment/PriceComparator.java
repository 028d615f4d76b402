/*
 * Comparator that PriceSortListener uses to sort goods by ascending price.
 */
package com.lannevio.smallshop.fragment;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.Comparator;

/**
 * 商品列表价格升序排序辅助类
 * 
 */
class PriceComparator implements Comparator {

	final PriceSortListener s1;

	PriceComparator(PriceSortListener s) {
		s1 = s;
	}

	/**
	 * Ascending by price.
	 */
	public int comparePrice(SmallSSFragmentPriceModel s1,
			SmallSSFragmentPriceModel s2) {
		// Double.compare orders by value, so 3.5 comes before 10.0. Equal prices give 0, and
		// Collections.sort is stable, so those items keep their current order.
		return Double.compare(s1.getIprice(), s2.getIprice());
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		SmallSSFragmentPriceModel p1 = (SmallSSFragmentPriceModel) lhs;
		SmallSSFragmentPriceModel p2 = (SmallSSFragmentPriceModel) rhs;

		return comparePrice(p1, p2);
	}

}
