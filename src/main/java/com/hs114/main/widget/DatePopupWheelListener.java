/*
 * Passed to both wheels of a DatePopup; each call of a(...) rebuilds the popup's time labels from
 * the date wheel unless dateChanging is set.
 */
package com.hs114.main.widget;

import com.fenbetec.WheelView;
import com.fenbetec.b;

class DatePopupWheelListener implements b {

	final DatePopup popup;

	DatePopupWheelListener(DatePopup popup) {
		this.popup = popup;
	}

	@Override
	public void a(WheelView wheel, int oldValue, int newValue) {
		if (!popup.dateChanging) {
			popup.updateTimes(popup.dateWheel, popup.timeWheel);
		}
	}
}
