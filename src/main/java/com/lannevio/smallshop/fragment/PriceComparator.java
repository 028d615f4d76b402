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
	 * Ascending by price. Never returns 0: equal prices give -1.
	 */
	public int comparePrice(SmallSSFragmentPriceModel s1,
			SmallSSFragmentPriceModel s2) {
		if (s1.getIprice() > s2.getIprice()) {
			return 1;
		}
		return -1;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		SmallSSFragmentPriceModel p1 = (SmallSSFragmentPriceModel) lhs;
		SmallSSFragmentPriceModel p2 = (SmallSSFragmentPriceModel) rhs;

		return comparePrice(p1, p2);
	}

}
