/*
 * Receives a laundry page's full item list and that page's id whenever an item count changes.
 */
package com.hs114.main.home;

import com.lannevio.hs114_p.model.LaundryRelation;

import java.util.List;

public interface LaundryRelationsListener {
	public void notifyRelationsChanged(List<LaundryRelation> relations,int fragmentId);

}
