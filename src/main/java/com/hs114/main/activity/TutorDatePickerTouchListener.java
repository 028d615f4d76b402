/*
 * On touch release, opens a DatePopup sized from the screen's pixel dimensions and anchored at the
 * bottom centre of the tutor_order_parent view. The chosen date comes back through
 * DatePickerListener, which reaches the activity through this listener's activity field.
 */
package com.hs114.main.activity;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.hs114.main.widget.DatePopup;
import com.hs114.main.widget.DateSelectListener;
import com.lannevio.hs114_p.R;

class TutorDatePickerTouchListener implements View.OnTouchListener {
	final TutorOrderActivity activity;

	TutorDatePickerTouchListener(final TutorOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent motionEvent) {
		// Acting only on ACTION_UP means one tap opens one popup, not one popup for each touch
		// event.
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			final DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			final int                screenWidth   = dm.widthPixels;
			final int                screenHeight  = dm.heightPixels;
			final DateSelectListener pickerListener
			                                       = new DatePickerListener(this);
			final DatePopup popup
					                                       = new DatePopup(
					activity.getContext(),
					8,
					20,
					screenWidth,
					screenHeight,
					"",
					pickerListener);
			popup.showAtLocation((View) activity.findViewById(R.id.tutor_order_parent),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		// Returning false leaves the event unconsumed, so the touched view's own handling still
		// runs.
		return false;
	}
}
