/*
 * When a touch on the field ends, opens a DatePopup sized to the screen and anchored at the bottom
 * centre of the window holding title_layout. The chosen date is delivered to
 * RepairTimePickedListener, which fills the owner's serviceDate and time field.
 */
package com.hs114.main.activity;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.hs114.main.widget.DatePopup;
import com.lannevio.hs114_p.R;

class RepairTimeTouchListener implements
		View.OnTouchListener {

	final HomeApplianceRepairOrderActivity owner;

	RepairTimeTouchListener(HomeApplianceRepairOrderActivity inOwner) {
		owner = inOwner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_UP) {
			DisplayMetrics dm = new DisplayMetrics();
			owner.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			
			DatePopup wnd = new DatePopup(owner.getContext(),8,20, screenWidth, screenHeight, "服务时间",
					new RepairTimePickedListener(this));
			wnd.showAtLocation((View) owner.findViewById(R.id.title_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}
}
