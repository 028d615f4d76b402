/*
 * Handles the minus button on a cart row: it parses the row index from the button's tag, lowers
 * that ShopCarModel's quantity and the activity's totalCount, then refreshes the totals and
 * redraws the list.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

import com.lannevio.hs114_p.model.ShopCarModel;

/**
 * 购物车列表item数量递减按钮监听器
 *
 */
class DecreaseCountListener implements View.OnClickListener {

	final ShopCarActivity activity;

	DecreaseCountListener(ShopCarActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onClick(View v) {
		int position = Integer.parseInt(v.getTag().toString());
		int count = ((ShopCarModel) activity.cartItems.get(position)).getmShops() - 1;
		// A quantity already at 0 gives -1, so the row is removed instead; a quantity of 2 becomes
		// 1, but 0 drops the item.
		if (count < 0) {
			activity.cartItems.remove(position);
			activity.refreshTotals();
			activity.cartAdapter.notifyDataSetChanged();
		} else {
			activity.totalCount -= 1;

			((ShopCarModel) activity.cartItems.get(position)).setmShops(count);
			activity.refreshTotals();
			activity.cartAdapter.notifyDataSetChanged();
		}
	}

}
