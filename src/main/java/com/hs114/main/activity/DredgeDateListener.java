/*
 * Receives the date chosen in the service-time popup that DredgeTouchListener opens. It stores the
 * date on the lock-dredge order activity and shows it, formatted to the minute, in the service
 * time field.
 */
package com.hs114.main.activity;

import com.hs114.main.widget.DateSelectListener;
import com.lannevio.hs114_p.util.DateUtil;

import java.util.Date;

class DredgeDateListener implements DateSelectListener {
    final DredgeTouchListener owner;
    DredgeDateListener(DredgeTouchListener dredgeTouchListener) {
	owner = dredgeTouchListener;
    }

    @Override
    public void onDateSelected(Date date) {
	owner.activity.serviceDate = date;
	owner.activity.serviceTimeEdit.setText(DateUtil.formatDate(date, "yyyy-MM-dd HH:mm"));
    }
}
