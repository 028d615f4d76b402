/*
 * Click listener that finishes DiningRoomMainActivity, so tapping the control it is attached to
 * leaves the screen.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

class DiningRoomBackListener implements View.OnClickListener {
	
	final DiningRoomMainActivity activity;
	
	DiningRoomBackListener(final DiningRoomMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
