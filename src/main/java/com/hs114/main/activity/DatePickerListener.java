/*
 * Receives the date picked in the tutor order's date popup. It reaches the activity through the
 * touch listener that opened the popup, then stores the Date and shows it to the minute.
 */
package com.hs114.main.activity;

import com.hs114.main.widget.DateSelectListener;
import com.lannevio.hs114_p.util.DateUtil;

import java.util.Date;

class DatePickerListener implements DateSelectListener {

	final TutorDatePickerTouchListener owner;

	DatePickerListener(final TutorDatePickerTouchListener owner) {
		this.owner = owner;

	}

	@Override
	public void onDateSelected(final Date date) {
		owner.activity.serviceDate  = date;
		owner.activity.serviceTimeEdit.setText(DateUtil.formatDate(date, "yyyy-MM-dd HH:mm"));
	}
}
