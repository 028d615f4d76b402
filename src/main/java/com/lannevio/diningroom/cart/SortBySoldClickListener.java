/*
 * Sorts items by sold count, best sellers first, then installs a fresh adapter over the reordered
 * list. Lists of zero or one item are left unsorted, though the button states still change.
 */
package com.lannevio.diningroom.cart;

import android.view.View;

import com.lannevio.diningroom.adapter.PriceListAdapter;

import java.util.Collections;

//销量排序
class SortBySoldClickListener implements View.OnClickListener{
	
	final DiningHallFragment fragment;
	
	SortBySoldClickListener(DiningHallFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		
		fragment.soldButton.setEnabled(false);
		fragment.discountButton.setEnabled(true);
		fragment.timeButton.setEnabled(true);
		
		if(fragment.items != null && fragment.items.size() > 1){
			Collections.sort(fragment.items, new SoldComparator(this));
			fragment.adapter = new PriceListAdapter(fragment.getActivity(), fragment.items, fragment.decreaseListener, fragment.increaseListener, fragment.shopId, fragment.company);
			// The new adapter gets the same plus and minus listeners, so the row controls keep
			// working after the swap.
			fragment.listView.setAdapter(fragment.adapter);
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
