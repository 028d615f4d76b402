package com.lannevio.diningroom.activity;

import android.view.View;

class ShopCarDeleteListener implements View.OnClickListener {
	final DiningShopCarActivity activity;

	ShopCarDeleteListener(DiningShopCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Removes every selected item in one pass; count shrinks along with the list so get(i)
		// stays in range.
		int count = activity.cartItems.size();
		int i = 0;
		// after a removal the index is stepped back so the shifted item is checked next
		for (int j = 0; j < count; j = ++i) {
			if (activity.cartItems.get(i).getIsSelect() != 0) {
				activity.cartItems.remove(i);
				count -= 1;
				i--;
			}
		}
		activity.updateTotal();
		activity.cartAdapter.notifyDataSetChanged();
	}
}
