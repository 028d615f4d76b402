/*
 * Click handler that finishes the order-detail activity as its close action.
 */
package com.hs114.cookie.activity;

import android.view.View;

class CookieOrderInfoCloseListener implements View.OnClickListener {

	final CookieOrderInfoActivity activity;

	CookieOrderInfoCloseListener(CookieOrderInfoActivity c) {
		this.activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
