/*
 * Keeps the chosen date as the order activity's serviceTime and shows it, formatted to the minute,
 * in the field held as remarkEdit.
 */
package com.hs114.main.activity;

import com.hs114.main.widget.DateSelectCallback;
import com.lannevio.hs114_p.util.DateUtil;

import java.util.Date;

class OrderDateListener implements DateSelectCallback {
	final OrderActivity activity;

	OrderDateListener(final OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(final Date date) {
		activity.remarkEdit.setText(DateUtil.formatDate(date, "yyyy-MM-dd HH:mm"));
		activity.serviceTime   = date;
	}
}
