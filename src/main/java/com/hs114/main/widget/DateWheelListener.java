/*
 * Passed to both wheels of a DateTimePopup; each a(...) call rebuilds the time labels from the
 * date wheel unless dateChanging is set.
 */
package com.hs114.main.widget;

import com.fenbetec.WheelView;
import com.fenbetec.b;

class DateWheelListener implements b {

	final DateTimePopup popup;

	DateWheelListener(DateTimePopup popup) {
		this.popup = popup;
	}

	@Override
	public void a(WheelView wheel, int oldValue, int newValue) {
		if (!popup.dateChanging) {
			popup.updateTimes(popup.dateWheel, popup.timeWheel);
		}
	}
}
