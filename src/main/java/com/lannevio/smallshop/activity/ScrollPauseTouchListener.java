/*
 * Pauses banner auto-play while a finger moves and resumes it on lift or on any other action, such
 * as cancel. A press alone leaves the setting unchanged.
 */
package com.lannevio.smallshop.activity;

import android.view.MotionEvent;
import android.view.View;

class ScrollPauseTouchListener implements View.OnTouchListener {
	final ShopIntroduceActivity activity;

	ScrollPauseTouchListener(ShopIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			activity.autoScrolling = false;
			break;
		case MotionEvent.ACTION_UP:
			activity.autoScrolling = true;
			break;
		default:
			activity.autoScrolling = true;
			break;
		}
		// Returning false lets the pager still receive and handle the touch.
		return false;
	}

}
