/*
 * Closes the price-type screen on click; nothing is returned to the calling activity.
 */
package com.hs114.main.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
	final PriceTypeActivity activity;

	FinishClickListener2(final PriceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
