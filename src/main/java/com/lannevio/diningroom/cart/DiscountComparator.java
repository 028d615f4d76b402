/*
 * Orders items by how large a share of Yprice the gap down to Iprice makes, largest share first,
 * for the discount sort.
 */
package com.lannevio.diningroom.cart;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.Comparator;

class DiscountComparator implements Comparator {
	
	final SortByDiscountClickListener listener;
	
	DiscountComparator(SortByDiscountClickListener listener){
		this.listener = listener;
	}
	
	public int compareByDiscount(SmallSSFragmentPriceModel p1, SmallSSFragmentPriceModel p2){
		double d1 = (p1.getYprice() - p1.getIprice()) / p1.getYprice();
		double d2 = (p2.getYprice() - p2.getIprice()) / p2.getYprice();
		return d1 > d2 ? -1 : (d1 < d2 ? 1 : 0);
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		// Raw Comparator: every element must be a SmallSSFragmentPriceModel, or the cast throws.
		return compareByDiscount((SmallSSFragmentPriceModel)arg0, (SmallSSFragmentPriceModel)arg1);
	}
}
