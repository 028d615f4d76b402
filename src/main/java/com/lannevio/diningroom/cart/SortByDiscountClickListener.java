/*
 * Sorts the fragment's items by discount and installs a fresh adapter. The pressed button is
 * disabled and the other two are enabled, so only a different sort can be chosen next.
 */
package com.lannevio.diningroom.cart;

import android.view.View;

import com.lannevio.diningroom.adapter.PriceListAdapter;

import java.util.Collections;

//折扣排序
class SortByDiscountClickListener implements View.OnClickListener{
	
	final DiningHallFragment fragment;
	
	SortByDiscountClickListener(DiningHallFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		
		fragment.soldButton.setEnabled(true);
		fragment.discountButton.setEnabled(false);
		fragment.timeButton.setEnabled(true);
		
		if(fragment.items != null && fragment.items.size() > 1){
			// Sorting in place keeps items and the row tags in step, because the plus and minus
			// handlers look items up by position in this same list.
			Collections.sort(fragment.items, new DiscountComparator(this));
			fragment.adapter = new PriceListAdapter(fragment.getActivity(), fragment.items, fragment.decreaseListener, fragment.increaseListener, fragment.shopId, fragment.company);
			fragment.listView.setAdapter(fragment.adapter);
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
