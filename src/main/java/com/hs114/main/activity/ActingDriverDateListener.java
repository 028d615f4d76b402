/*
 * Receives the date picked in a date selector for the acting-driver order screen. It keeps the
 * Date on the activity and shows it in the service-time field to the minute.
 */
package com.hs114.main.activity;

import com.hs114.main.widget.DateSelectCallback;
import com.lannevio.hs114_p.util.DateUtil;

import java.util.Date;

class ActingDriverDateListener implements DateSelectCallback {
	final ActingDriverOrderActivity activity;

	ActingDriverDateListener(final ActingDriverOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(final Date date) {
		activity.serviceDate = date;
		activity.serviceTimeEdit.setText(DateUtil.formatDate(date, "yyyy-MM-dd HH:mm"));
	}
}
