/*
 * Plus handler on the item intro screen. It raises selectedCount, the item's num and quantity by
 * one and adds one item price to unitPrice. It then shows quantity in both text views, makes
 * detailView visible and refreshes the buy button.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

class ShopIntroIncreaseListener implements View.OnClickListener {
	final DiningShopIntroduceActivity activity;

	ShopIntroIncreaseListener( DiningShopIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedCount += 1;
		activity.shopItem.setNum(activity.selectedCount);
		activity.unitPrice += activity.shopItem.getIprice();
		activity.quantity += 1;
		activity.priceView.setText(activity.quantity + "");
		activity.detailView.setText(activity.quantity + "");
		activity.detailView.setVisibility(View.VISIBLE);
		activity.updateBuyButton();
	}
}
