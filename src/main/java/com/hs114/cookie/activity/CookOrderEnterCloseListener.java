/*
 * Click handler that finishes the order-entry activity without setting a result, so the caller
 * gets no success flag.
 */
package com.hs114.cookie.activity;

import android.view.View;

class CookOrderEnterCloseListener implements View.OnClickListener{

	final CookOrderEnterActivity activity;

	CookOrderEnterCloseListener(CookOrderEnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
