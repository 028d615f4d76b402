/*
 * Handed to both wheels by DatePopup's first constructor; a(...) ignores its arguments and
 * rebuilds the time labels unless dateChanging is set.
 */
package com.hs114.main.widget;

import com.fenbetec.WheelView;
import com.fenbetec.b;

class DatePopupWheelListenerAlt implements b {

	final DatePopup popup;

	DatePopupWheelListenerAlt(DatePopup popup) {
		this.popup = popup;
	}

	@Override
	public void a(WheelView wheel, int oldValue, int newValue) {
		if (!popup.dateChanging) {
			popup.updateTimes(popup.dateWheel, popup.timeWheel);
		}
	}
}
