/*
 * Toggles a cart row's selection flag, using the tag as the row index, then redraws the list. It
 * then switches the checkout button background depending on whether any row is still selected.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

import com.lannevio.hs114_p.R;

class ShopCarSelectListener implements View.OnClickListener {
	final DiningShopCarActivity activity;

	ShopCarSelectListener(DiningShopCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int _selectedIndex = Integer.parseInt(v.getTag().toString());
		// Any non-zero flag counts as selected and is reset to 0; a 0 flag becomes 1.
		if (activity.cartItems.get(_selectedIndex).getIsSelect() != 0) {
			activity.cartItems.get(_selectedIndex).setIsSelect(0);
		} else {
			activity.cartItems.get(_selectedIndex).setIsSelect(1);
		}
		activity.cartAdapter.notifyDataSetChanged();
		if (activity.hasSelected(activity.cartItems)) {
			activity.checkoutButton.setBackgroundResource(R.drawable.shopping_cart_bt_bg);
		} else {
			activity.checkoutButton.setBackgroundResource(R.drawable.shopping_cart_bt_bg_no);
		}
	}
}
