/*
 * Removes every cart item whose isSelect flag is nonzero from the activity's cartItems, then
 * refreshes the totals and redraws the list.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

import com.lannevio.hs114_p.model.ShopCarModel;

/**
 * 删除所有选中商品按钮监听器
 * 
 */
class DeleteSelectedListener implements View.OnClickListener {

	final ShopCarActivity activity;

	DeleteSelectedListener(ShopCarActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onClick(View v) {
		int j = activity.cartItems.size();
		int i = 0;
		while (i < j) {
			if (((ShopCarModel) activity.cartItems.get(i)).getIsSelect() != 0) {
				// 删除后下一项移到当前位置，不递增下标
				activity.cartItems.remove(i);
				// j tracks the shrinking size: with A selected and B after it, removing A shifts B
				// to index 0, which is checked next.
				j--;
				continue;
			}
			i++;
		}
		activity.refreshTotals();
		activity.cartAdapter.notifyDataSetChanged();
	}

}
