/*
 * Touch handler on the lock-dredge order screen that opens a date popup when the finger lifts. It
 * measures the screen, builds a DatePopup titled service time whose choice goes to
 * DredgeDateListener, and anchors it at the bottom centre of the root view.
 */
package com.hs114.main.activity;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.lannevio.hs114_p.R;
import com.hs114.main.widget.DatePopup;

class DredgeTouchListener implements OnTouchListener {
    final LockDredgeOrderActivity activity;

    DredgeTouchListener(LockDredgeOrderActivity lockDredgeOrderActivity) {
	activity = lockDredgeOrderActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
	// Only ACTION_UP opens the popup, so one tap shows it once rather than on both down and up.
	if (event.getAction() == MotionEvent.ACTION_UP) {
	    DisplayMetrics outMetrics = new DisplayMetrics();

	    activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
	    int width = outMetrics.widthPixels;
	    int height = outMetrics.heightPixels;
	    DatePopup datePopup = new DatePopup(activity.getContext(), 8, 20, width, height, "服务时间",
		    new DredgeDateListener(this), 1);
	    datePopup.showAtLocation((View) activity.findViewById(R.id.activity2root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	// Returning false leaves the event unconsumed, so the view still runs its normal touch
	// handling.
	return false;
    }
}
