/*
 * Closes the third-level menu screen on click, returning no result to its caller.
 */
package com.hs114.main.activity;

import android.view.View;

class ThirdMenuFinishListener implements View.OnClickListener {
	final ThirdMenuActivity activity;

	ThirdMenuFinishListener(final ThirdMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
