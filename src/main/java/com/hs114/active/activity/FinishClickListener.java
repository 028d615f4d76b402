/*
 * Closes the owning detail activity when clicked; it serves as the action bar's back button.
 */
package com.hs114.active.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	
	final ActiveDetailedActivity activity;
	FinishClickListener(ActiveDetailedActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
