/*
 * Minus-button handler for a cart row, which takes the row index from the view's tag.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

class ShopCarDecrementListener implements View.OnClickListener {
	final DiningShopCarActivity activity;

	ShopCarDecrementListener(DiningShopCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int _selectedIndex = Integer.parseInt(v.getTag().toString());
		int quantity = activity.cartItems.get(_selectedIndex).getmShops() - 1;
		// A negative result means the count was already 0, so the row is removed and totalCount is
		// left alone. For example, a count of 1 becomes 0 and the row stays listed; a further
		// press removes it.
		if (quantity < 0) {
			activity.cartItems.remove(_selectedIndex);
			activity.updateTotal();
			activity.cartAdapter.notifyDataSetChanged();
		} else {
			activity.totalCount -= 1;
			activity.cartItems.get(_selectedIndex).setmShops(quantity);
			activity.updateTotal();
			activity.cartAdapter.notifyDataSetChanged();
		}
	}
}
