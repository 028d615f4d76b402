/*
 * Registered on both wheels, so scrolling either one rebuilds the time slots from the day wheel's
 * position unless the popup's wheelLocked is set.
 */
package com.hs114.main.widget;

import com.fenbetec.WheelView;

class DateWheelListener2 implements com.fenbetec.b {

	final DatePickerPopup popup;

	DateWheelListener2(DatePickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void a(WheelView wheel, int oldValue, int newValue) {
		if (popup.wheelLocked)
			return;
		popup.updateTimeOptions(popup.dateWheel, popup.timeWheel);
	}

}
