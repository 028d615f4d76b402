/*
 * Handles the plus button on a goods row in PriceListFragment. A tag of "false" only shows a
 * sold-out toast; any other tag is the row index. That item's num rises by one and it is stored in
 * the cart under its id string, the fragment count and the static cartCount rise by one, and the
 * host activity is notified.
 */
package com.lannevio.smallshop.fragment;

import android.view.View;

import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.smallshop.activity.SmallShopSearchActivity;

/**
 * 每个item增加数量按钮监听器
 * 
 */
class IncreaseQuantityListener implements View.OnClickListener {

	final PriceListFragment fragment;

	IncreaseQuantityListener(PriceListFragment ctx) {
		fragment = ctx;
	}

	@Override
	public void onClick(View v) {
		int count;
		String position = v.getTag().toString();
		if ("false".equals(position)) {
			DisplayUtils.showToast("抱歉，该商品已售完");
		} else {
			int position1 = Integer.parseInt(v.getTag().toString());
			count = fragment.models.get(position1).getNum();
			fragment.models.get(position1).setNum(count + 1);
			fragment.cart.put(
					new StringBuilder(String.valueOf(fragment.models.get(position1).getId()))
							.toString(), fragment.models.get(position1));
			fragment.adapter.notifyDataSetChanged();
			fragment.count++;
			SmallShopSearchActivity.cartCount += 1;
			fragment.callback.onQuantityChanged(fragment.count, fragment.models, fragment.models.get(position1));
		}
	}

}
