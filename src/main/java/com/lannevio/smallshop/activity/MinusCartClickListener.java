/*
 * Removes one unit of the shown goods on each click without going below zero, copies the count
 * into two text views, and hides the badge at zero. When there is no stock it shows a sold-out
 * toast instead.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

import com.lannevio.hs114_p.util.DisplayUtils;

class MinusCartClickListener implements View.OnClickListener {
	final ShopIntroduceActivity activity;

	MinusCartClickListener(ShopIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.goods.getStock() > 0) {
			int pieceCount = activity.goods.getNum() - 1;
			// At num 0 the computed -1 fails this test, so nothing changes.
			if (pieceCount >= 0) {
				activity.goods.setNum(pieceCount);
				activity.position--;
				if (activity.position == 0) {
					activity.soldText.setVisibility(View.INVISIBLE);
				}
				activity.soldText.setText(activity.position + "");
				activity.countText.setText(activity.position + "");
			}
		} else {
			DisplayUtils.showToast("该商品已售完,您可以选购其他商品！");
		}
	}

}
