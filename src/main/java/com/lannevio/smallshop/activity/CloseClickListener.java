/*
 * Click handler that closes the ShopDayKillActivity given to its constructor by calling finish on
 * it.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	CloseClickListener(ShopDayKillActivity shopDayKillActivity) {
		activity = shopDayKillActivity;
	}

	final ShopDayKillActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
