/*
 * Handles the confirm button of the cart-clearing dialog: it empties the app-wide shop cart list,
 * then continues through startShopCarOrSkip with the stored intent and the activity's current
 * needsStart flag.
 */
package com.lannevio.smallshop.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.lannevio.hs114_p.HS114_PApplication;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

	final SmallShopSearchActivity activity;
	
	private final Intent intent;
	
	ClearCacheConfirmListener(SmallShopSearchActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		HS114_PApplication.shopCarList.clear();
		activity.startShopCarOrSkip(intent, activity.needsStart);
	}

}
