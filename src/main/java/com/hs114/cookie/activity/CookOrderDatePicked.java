/*
 * Date picker callback that writes the chosen date into the cook order activity's serviceTime
 * field and its display view.
 */
package com.hs114.cookie.activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.hs114.main.widget.DateSelectCallback;

/**
 * 选择日期callback
 *
 */
class CookOrderDatePicked implements DateSelectCallback {

	final CookOrderActivity activity;

	CookOrderDatePicked(CookOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDateSelected(Date date) {
		// The pattern gives a 24-hour time to the minute, and seconds are dropped.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		activity.serviceTime = format.format(date);
		activity.serviceTimeView.setText(activity.serviceTime);
	}

}
