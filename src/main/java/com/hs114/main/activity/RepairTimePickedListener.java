/*
 * Stores the date chosen in the repair time popup as serviceDate, and shows it in serviceTimeEdit
 * as yyyy-MM-dd HH:mm, without seconds.
 */
package com.hs114.main.activity;

import com.hs114.main.widget.DateSelectListener;
import com.lannevio.hs114_p.util.DateUtil;

import java.util.Date;

class RepairTimePickedListener implements
		DateSelectListener {

	final RepairTimeTouchListener owner;

	RepairTimePickedListener(RepairTimeTouchListener inOwner) {
		owner = inOwner;
	}

	@Override
	public void onDateSelected(Date inDate) {
		owner.owner.serviceDate = inDate;
		owner.owner.serviceTimeEdit.setText(DateUtil.formatDate(inDate, "yyyy-MM-dd HH:mm"));
	}
}
