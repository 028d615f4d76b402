/*
 * Orders shops by ascending distance, putting unknown (negative) distances after all known ones;
 * two negatives compare by value.
 */
package com.lannevio.smallshop.activity;

import com.lannevio.hs114_p.model.ComplanyModel;

import java.util.Comparator;

class DistanceComparator implements Comparator {
	final SShopActivity activity;
	
	DistanceComparator(SShopActivity activity) {
		this.activity = activity;
	}
	
	public int compareDistance(ComplanyModel o1,
			ComplanyModel o2) {
		// 距离不详（负数）排在最后
		if ((o1.getDistance() < 0) != (o2.getDistance() < 0)) {
			// For example, distances 5, -1, 2 sort as 2, 5, -1, and comparing -1 with -3 puts -3
			// first.
			return o1.getDistance() < 0 ? 1 : -1;
		}
		if (o1.getDistance() > o2.getDistance()) {
			return 1;
		}
		return o1.getDistance() < o2.getDistance() ? -1 : 0;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareDistance((ComplanyModel) lhs,
				(ComplanyModel) rhs);
	}
}
