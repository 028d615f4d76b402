/*
 * Handles the minus button on a goods row in PriceListFragment. A tag of "false" marks a sold-out
 * item; any other tag is the row index. For an index, the item's num drops by one, its cart entry
 * is refreshed, the fragment count and the static cartCount drop by one, and the host is told
 * through onQuantityChanged.
 */
package com.lannevio.smallshop.fragment;

import android.view.View;

import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.smallshop.activity.SmallShopSearchActivity;

/**
 * 每个item减少数量按钮监听器
 * 
 */
class DecreaseQuantityListener implements View.OnClickListener {

	final PriceListFragment fragment;

	DecreaseQuantityListener(PriceListFragment ctx) {
		fragment = ctx;
	}

	@Override
	public void onClick(View v) {
		String position = v.getTag().toString();
		if ("false".equals(position)) {
			DisplayUtils.showToast("抱歉，该商品已售完");
		} else {
			int position1 = Integer.parseInt(position);
			int num = fragment.models.get(position1).getNum();
			// At num 0 the item is only removed from the cart, and num, count and the host are
			// left unchanged.
			if (num < 1) {
				fragment.cart.remove(new StringBuilder(String.valueOf(fragment.models
						.get(position1).getId())).toString());
			} else {
				fragment.models.get(position1).setNum(num - 1);
				fragment.cart.put(
						new StringBuilder(String.valueOf(fragment.models.get(position1)
								.getId())).toString(), fragment.models.get(position1));
				fragment.adapter.notifyDataSetChanged();
				fragment.count--;

				// Keeps cartCount from going below 0.
				if (SmallShopSearchActivity.cartCount >= 1) {
					SmallShopSearchActivity.cartCount -= 1;
				}

				fragment.callback.onQuantityChanged(fragment.count, fragment.models, fragment.models.get(position1));
			}
		}
	}

}
