/*
 * When a touch ends, starts ApplianceTypeActivity and passes the owner's current serviceTypeCode
 * as "appTypeCode".
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class ApplianceTypeTouchListener implements View.OnTouchListener {

	final HomeApplianceRepairOrderActivity owner;

	ApplianceTypeTouchListener(HomeApplianceRepairOrderActivity inOwner) {
		owner = inOwner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Intent intent = new Intent(owner, ApplianceTypeActivity.class);
			intent.putExtra("appTypeCode", owner.serviceTypeCode);
			// Request code 99 identifies this pick when the result comes back through the owner's
			// onActivityResult.
			owner.startActivityForResult(intent, 99);
		}
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}

}
