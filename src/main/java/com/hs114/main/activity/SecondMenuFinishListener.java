/*
 * Closes the second-level menu screen on click, returning no result to its caller.
 */
package com.hs114.main.activity;

import android.view.View;

class SecondMenuFinishListener implements View.OnClickListener {
	final SecondMenuActivity activity;

	SecondMenuFinishListener(final SecondMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
