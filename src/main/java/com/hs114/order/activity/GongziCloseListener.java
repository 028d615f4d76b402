/*
 * Click listener that finishes the GongziActivity, which closes the wage screen.
 */
package com.hs114.order.activity;

import android.view.View;

class GongziCloseListener implements View.OnClickListener {

	final GongziActivity activity;

	GongziCloseListener(GongziActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
