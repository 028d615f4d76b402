/*
 * Orders items by getSold, highest first. Equal counts compare as 0, and because Collections.sort
 * is stable, tied items keep their previous order.
 */
package com.lannevio.diningroom.cart;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.Comparator;

class SoldComparator implements Comparator {
	
	final SortBySoldClickListener listener;
	
	SoldComparator(SortBySoldClickListener listener){
		this.listener = listener;
	}
	
	public int compareBySold(SmallSSFragmentPriceModel p1, SmallSSFragmentPriceModel p2){
		return p1.getSold() > p2.getSold() ? -1 : (p1.getSold() < p2.getSold() ? 1 : 0);
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		// Both arguments must be SmallSSFragmentPriceModel, or the cast throws.
		return compareBySold((SmallSSFragmentPriceModel)arg0, (SmallSSFragmentPriceModel)arg1);
	}
}
