/*
 * Opens the owner's service-time popup when a touch on the attached view ends.
 */
package com.hs114.main.activity;

import android.view.MotionEvent;
import android.view.View;

class ActingDriverTouchListener implements
		View.OnTouchListener {

	final ActingDriverOrderActivity owner;

	 ActingDriverTouchListener(ActingDriverOrderActivity inOwner) {
		 owner=inOwner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			owner.showServiceTimePopup();

		// Returning false leaves the touch unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}
