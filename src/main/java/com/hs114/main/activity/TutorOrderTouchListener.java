/*
 * On touch release, shows a YesNoDialog tagged "ysao-dialog", and TutorChoiceListener writes the
 * choice into the activity's gender field. Returning false leaves the touch for the view's own
 * handling.
 */
package com.hs114.main.activity;

import android.view.MotionEvent;
import android.view.View;

import com.hs114.main.dialog.YesNoDialog;

class TutorOrderTouchListener implements View.OnTouchListener {

	final TutorOrderActivity activity;

	TutorOrderTouchListener(final TutorOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_UP) {
			final YesNoDialog dialog = new YesNoDialog(new TutorChoiceListener(this));
			dialog.show(activity.fragmentManager, "ysao-dialog");
		}
		return false;
	}
}
