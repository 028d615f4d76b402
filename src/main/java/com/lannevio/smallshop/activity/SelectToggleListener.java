/*
 * Toggles the selected flag of the cart row named by the clicked view's tag between 0 and 1 and
 * redraws the list. It then gives the checkout button the checked or the unchecked background,
 * depending on whether hasSelectedItems still finds any selected item.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.ShopCarModel;

/**
 * 购物车列表item选择监听器
 * 
 */
class SelectToggleListener implements View.OnClickListener {

	final ShopCarActivity activity;

	SelectToggleListener(ShopCarActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onClick(View v) {
		int position = Integer.parseInt(v.getTag().toString());
		// Any nonzero value counts as selected and is cleared to 0.
		if (((ShopCarModel) activity.cartItems.get(position)).getIsSelect() != 0) {
			((ShopCarModel) activity.cartItems.get(position)).setIsSelect(0);
		} else {
			((ShopCarModel) activity.cartItems.get(position)).setIsSelect(1);
		}

		activity.cartAdapter.notifyDataSetChanged();
		if (activity.hasSelectedItems(activity.cartItems)) {
			activity.checkoutButton
					.setBackgroundResource(R.drawable.bg_small_shop_book_action_02_more_checked);
		}else{
			activity.checkoutButton
			.setBackgroundResource(R.drawable.bg_small_shop_book_action_02_more_unchecked);
		}
	}
}
