/*
 * Comparator that orders ComplanyModel objects by ascending getDistance(), so the nearest company
 * sorts first.
 */
package com.lannevio.diningroom.activity;

import com.lannevio.hs114_p.model.ComplanyModel;

import java.util.Comparator;

class DistanceComparator implements Comparator {
	
	final DiningRoomMainActivity activity;
	
	DistanceComparator(final DiningRoomMainActivity activity) {
		this.activity = activity;
	}
	
	public int compareDistance(ComplanyModel p1, ComplanyModel p2) {
        // Returns 1, -1 or 0; for example, distances 5 and 3 give 1, which puts the second company
        // first, and equal distances give 0.
        int position = 0;
        if (p1.getDistance() > p2.getDistance()) {
            position = 1;
        } else if (p1.getDistance() < p2.getDistance()) {
            position = -1;
        }
        return position;
    }

	@Override
	public int compare(Object arg0, Object arg1) {
		// Raw Comparator: any argument that is not a ComplanyModel throws ClassCastException here.
		return compareDistance((ComplanyModel)arg0, (ComplanyModel)arg1);
	}
	
}
