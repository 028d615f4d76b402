/*
 * Stores an updated relation list on every laundry model whose id matches the service id. It then
 * sets that model's count to the sum of the relation counts and redraws the owner's current
 * selection.
 */
package com.hs114.main.activity;

import com.hs114.main.home.LaundryRelationsListener;
import com.lannevio.hs114_p.model.LaundryRelation;

import java.util.List;

class LaundryRelationCallback implements
		LaundryRelationsListener {

	final LaundryActivity owner;

	LaundryRelationCallback(LaundryActivity inOwner) {
		owner = inOwner;
	}

	@Override
	public void notifyRelationsChanged(List<LaundryRelation> laundryRelations, int inServiceId) {
		for (int i = 0; i < owner.laundryModels.size(); i++) {
			// Ids are compared as strings, so service 7 matches only an id of exactly "7";
			// relations counted 2 and 3 give the model a count of 5.
			if (owner.laundryModels.get(i).getId().equals(inServiceId + "")) {
				owner.laundryModels.get(i).setLaundryrelation(laundryRelations);
				int tempCount = 0;
				for (int j = 0; j < laundryRelations.size(); j++) {
					LaundryRelation model = laundryRelations.get(j);
					tempCount += model.getCount();
				}
				owner.laundryModels.get(i).setCount(tempCount);
			}
		}
		owner.onLaundrySelected(owner.selectedPosition);
	}

}
