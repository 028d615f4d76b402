/*
 * Back handler for the search screen that finishes the activity and returns to whatever launched
 * it.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final DiningSearchActivity activity;

	FinishClickListener(DiningSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
