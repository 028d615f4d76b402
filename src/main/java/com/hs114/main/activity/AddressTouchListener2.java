/*
 * Opens the address picker when a touch on the detail-address field ends. The picked address comes
 * back through the activity's result handler under request code 5.
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class AddressTouchListener2 implements View.OnTouchListener {
	final OrderActivity2 activity;

	AddressTouchListener2(OrderActivity2 orderActivity) {
		activity = orderActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {
			Intent intent = new Intent(activity.getContext(), AddressActivity.class);
			activity.startActivityForResult(intent, 5);
		}
		// Returning false leaves the touch unconsumed, so the field's normal handling still runs.
		return false;
	}

}
