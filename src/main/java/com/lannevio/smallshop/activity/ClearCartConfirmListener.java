/*
 * Dialog confirm handler that empties the app-wide cart list in HS114_PApplication.shopCarList,
 * then has the held activity open the cart through goToCart.
 */
package com.lannevio.smallshop.activity;

import android.content.DialogInterface;

import com.lannevio.hs114_p.HS114_PApplication;

class ClearCartConfirmListener implements DialogInterface.OnClickListener {

	ClearCartConfirmListener(ShopDayKillActivity shopDayKillActivity) {
		activity = shopDayKillActivity;
	}

	final ShopDayKillActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		HS114_PApplication.shopCarList.clear();
		activity.goToCart();
	}

}
