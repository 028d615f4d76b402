/*
 * Passed to both wheels of a DateStringPopup; on each a(...) call it rebuilds the time labels
 * unless dateChanging is set.
 */
package com.hs114.main.widget;

import com.fenbetec.WheelView;
import com.fenbetec.b;

class DateStringWheelListener implements b {

	final DateStringPopup popup;

	DateStringWheelListener(DateStringPopup popup) {
		this.popup = popup;
	}

	@Override
	public void a(WheelView wheel, int oldValue, int newValue) {
		if (!popup.dateChanging) {
			popup.updateTimes(popup.dateWheel, popup.timeWheel);
		}
	}
}
