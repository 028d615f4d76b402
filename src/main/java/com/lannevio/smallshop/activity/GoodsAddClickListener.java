/*
 * Plus-button handler for a goods row: the view tag holds "false" for a sold-out item, otherwise
 * the item's index in the activity's goodsList, which gains one unit and raises the status badge.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.hs114_p.util.DisplayUtils;

class GoodsAddClickListener implements View.OnClickListener {

	GoodsAddClickListener(ShopDayKillActivity shopDayKillActivity) {
		activity = shopDayKillActivity;
	}

	final ShopDayKillActivity activity;

	@Override
	public void onClick(View view) {
		String buffer = view.getTag().toString();
		if ("false".equals(buffer)) {
			DisplayUtils.showToast("抱歉，该商品已售完");
		} else {
			int pos = Integer.parseInt(buffer);
			SmallSSFragmentPriceModel s = activity.goodsList.get(pos);
			s.setNum(activity.goodsList.get(pos).getNum() + 1);
			activity.goodsAdapter.notifyDataSetChanged();
			activity.status++;
			activity.countText.setText(activity.status + "");
			activity.countText.setVisibility(View.VISIBLE);
			// Keyed by the id as text, so repeat taps on one item overwrite a single entry.
			activity.chosenGoods.put(activity.goodsList.get(pos).getId()+"", activity.goodsList.get(pos));
		}

	}

}
