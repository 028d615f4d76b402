/*
 * Dialog button handler that empties the application-wide cart list and then calls the activity's
 * addToCart, so the add runs against an empty cart.
 */
package com.lannevio.smallshop.activity;

import android.content.DialogInterface;

import com.lannevio.hs114_p.HS114_PApplication;

class ClearCacheDialogListener implements android.content.DialogInterface.OnClickListener {
	final ShopIntroduceActivity activity;

	ClearCacheDialogListener(ShopIntroduceActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface arg0, int arg1) {
		HS114_PApplication.shopCarList.clear();
		activity.addToCart();
	}

}
