/*
 * Plus-button handler for a cart row: the tag gives the row index, and both that row's count and
 * totalCount rise by one before the total is recomputed and the list redrawn.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

class ShopCarIncrementListener implements View.OnClickListener {
	final DiningShopCarActivity activity;

	ShopCarIncrementListener(DiningShopCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int _selectedIndex = Integer.parseInt(v.getTag().toString());
		activity.cartItems.get(_selectedIndex).setmShops(activity.cartItems.get(_selectedIndex).getmShops() + 1);
		activity.totalCount += 1;
		activity.updateTotal();
		activity.cartAdapter.notifyDataSetChanged();
	}
}
