/*
 * Handles the plus button on a cart row: it parses the row index from the button's tag, adds one
 * to that ShopCarModel's quantity and to the activity's totalCount, then refreshes the totals and
 * redraws the list.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

import com.lannevio.hs114_p.model.ShopCarModel;

/**
 * 购物车列表item数量递增按钮监听器
 *
 */
class IncreaseCountListener implements View.OnClickListener {

	final ShopCarActivity activity;

	IncreaseCountListener(ShopCarActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onClick(View v) {
		int position = Integer.parseInt(v.getTag().toString());
		((ShopCarModel) activity.cartItems.get(position))
				.setmShops(((ShopCarModel) activity.cartItems.get(position)).getmShops() + 1);

		activity.totalCount += 1;
		activity.refreshTotals();
		activity.cartAdapter.notifyDataSetChanged();
	}

}
