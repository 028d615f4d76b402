/*
 * Closes the quick-order screen on click, returning no result to the calling activity.
 */
package com.hs114.main.activity;

import android.view.View;

class QuickOrderFinishListener implements View.OnClickListener {
	final QuickOrderActivity activity;

	QuickOrderFinishListener(final QuickOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
