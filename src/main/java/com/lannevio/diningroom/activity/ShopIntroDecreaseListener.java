/*
 * Minus handler on the item intro screen; it acts only while selectedCount is above zero.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

class ShopIntroDecreaseListener implements View.OnClickListener {
	final DiningShopIntroduceActivity activity;

	ShopIntroDecreaseListener(DiningShopIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each press lowers selectedCount, the item's num and quantity by one and takes one item
		// price off unitPrice; for example, with price 8.0 and count 2, the count becomes 1 and
		// unitPrice drops by 8.0. At quantity 0, detailView is hidden but its text is still
		// updated.
		if (activity.selectedCount > 0) {
			activity.selectedCount -= 1;
			activity.shopItem.setNum(activity.selectedCount);
			activity.unitPrice -= activity.shopItem.getIprice();
			activity.updateBuyButton();
			activity.quantity -= 1;
			if (activity.quantity == 0) {
				activity.detailView.setVisibility(View.INVISIBLE);
			}
			activity.detailView.setText(activity.quantity + "");
			activity.priceView.setText(activity.quantity + "");
		}
	}
}
