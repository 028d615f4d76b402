/*
 * Minus-button handler: a numeric tag indexes goodsList, and a real decrement lowers the item's
 * count and the status badge, hiding the badge at zero.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

import com.lannevio.hs114_p.util.DisplayUtils;

class GoodsRemoveClickListener implements View.OnClickListener {

	GoodsRemoveClickListener(ShopDayKillActivity shopDayKillActivity) {
		activity = shopDayKillActivity;
	}

	final ShopDayKillActivity activity;

	@Override
	public void onClick(View v) {
		String tag = v.getTag().toString(); // 控件的编号就是集合的下标
		if ("false".equals(tag)) {
			DisplayUtils.showToast("抱歉，该商品已售完");
		} else {
			int position = Integer.parseInt(tag);
			int tempCount = activity.goodsList.get(position).getNum() - 1;
			// True only when the count was already 0: the item leaves chosenGoods while counts and
			// badge stay unchanged.
			if (tempCount < 0) {
				activity.chosenGoods.remove(activity.goodsList.get(position).getId()+"");
			} else {
				// Going from 1 to 0 leaves the item in chosenGoods with count 0 until the next tap
				// removes it.
				activity.goodsList.get(position).setNum(tempCount);
				activity.chosenGoods.put(activity.goodsList.get(position).getId()+"", activity.goodsList.get(position));
				activity.goodsAdapter.notifyDataSetChanged();
				activity.status--;
				if (activity.status == 0) {
					activity.countText.setVisibility(View.INVISIBLE);
				}
				activity.countText.setText(activity.status + "");
			}
		}
	}

}
