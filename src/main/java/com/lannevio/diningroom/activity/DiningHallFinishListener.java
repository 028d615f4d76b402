/*
 * Click listener that closes DiningHallActivity by calling finish() on the activity it was built
 * with.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

class DiningHallFinishListener implements View.OnClickListener {
	
	final DiningHallActivity activity;
	
	DiningHallFinishListener(final DiningHallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
