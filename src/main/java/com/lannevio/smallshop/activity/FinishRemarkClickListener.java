/*
 * Click handler that closes the remark screen by finishing its activity.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

class FinishRemarkClickListener implements View.OnClickListener {
	final ShopRemarkActivity activity;

	FinishRemarkClickListener(ShopRemarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();

	}

}
