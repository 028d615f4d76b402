/*
 * Orders items by getAddtime widened to double, largest first; equal values return 0.
 */
package com.lannevio.diningroom.cart;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.Comparator;

class TimeComparator implements Comparator {
	
	final SortByTimeClickListener listener;
	
	TimeComparator(SortByTimeClickListener listener){
		this.listener = listener;
	}
	
	public int compareByTime(SmallSSFragmentPriceModel p1, SmallSSFragmentPriceModel p2){
		double t1 = p1.getAddtime();
		double t2 = p2.getAddtime();
		return t1 > t2 ? -1 : (t1 < t2 ? 1 : 0);
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		// Casts both raw arguments, so the list must hold only SmallSSFragmentPriceModel items.
		return compareByTime((SmallSSFragmentPriceModel)arg0, (SmallSSFragmentPriceModel)arg1);
	}
}
