/*
 * Click listener that finishes the YongjinActivity, which closes the commission screen.
 */
package com.hs114.order.activity;

import android.view.View;

class YongjinCloseListener implements View.OnClickListener {

	final YongjinActivity activity;

	YongjinCloseListener(YongjinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
