/*
 * Click handler that closes the introduce screen by finishing its activity.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ShopIntroduceActivity activity;

	FinishClickListener(ShopIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();

	}

}
