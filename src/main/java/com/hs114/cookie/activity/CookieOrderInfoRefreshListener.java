/*
 * Click handler that asks the order-detail activity to add its service buttons again.
 */
package com.hs114.cookie.activity;

import android.view.View;

class CookieOrderInfoRefreshListener implements View.OnClickListener {

	final CookieOrderInfoActivity activity;

	CookieOrderInfoRefreshListener(CookieOrderInfoActivity c) {
		this.activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.addServiceButtons();
	}

}
