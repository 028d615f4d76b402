/*
 * Back handler for the cart screen that finishes with result code 100 and an isShopCarBack=true
 * extra, so the launcher can tell this exit apart from other results.
 */
package com.lannevio.diningroom.activity;

import android.content.Intent;
import android.view.View;

class ShopCarBackListener implements View.OnClickListener {
	final DiningShopCarActivity activity;

	ShopCarBackListener(DiningShopCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("isShopCarBack", true);
		activity.setResult(100, intent);
		activity.finish();
	}
}
