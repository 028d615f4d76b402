/*
 * Adds one unit of the shown goods on each click while stock is above zero, copying the running
 * count into two text views; otherwise it shows a sold-out toast.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

import com.lannevio.hs114_p.util.DisplayUtils;

class AddCartClickListener implements View.OnClickListener {
	final ShopIntroduceActivity activity;

	AddCartClickListener(ShopIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.goods.getStock() > 0) {
			activity.goods.setNum(activity.goods.getNum() + 1);
			// position is the count shown on screen and moves in step with the goods' num.
			activity.position++;
			activity.countText.setText(activity.position + "");
			activity.soldText.setText(activity.position + "");
			activity.soldText.setVisibility(View.VISIBLE);
		} else {
			DisplayUtils.showToast("该商品已售完,您可以选购其他商品！");
		}
	}

}
