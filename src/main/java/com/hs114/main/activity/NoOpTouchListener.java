/*
 * A touch listener that does nothing and returns false, so touches on the view keep their default
 * handling.
 */
package com.hs114.main.activity;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements
		View.OnTouchListener {

	final HomeApplianceRepairOrderActivity owner;

	NoOpTouchListener(HomeApplianceRepairOrderActivity inOwner) {
		owner = inOwner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
