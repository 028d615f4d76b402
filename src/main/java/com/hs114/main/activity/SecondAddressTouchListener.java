/*
 * Opens AddressActivity on finger lift with request code 6, which keeps this result apart from the
 * main address (code 5). It returns false, so the field still handles the touch.
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class SecondAddressTouchListener implements View.OnTouchListener {

    final OrderActivity2 owner;

    SecondAddressTouchListener(OrderActivity2 owner){
        this.owner = owner;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Intent intent = new Intent(owner.getContext(), AddressActivity.class);
			owner.startActivityForResult(intent, 6);
		}
		return false;
	}
}
