/*
 * Takes the date chosen in an OrderActivity2's picker, keeps it in serviceDate and shows it in
 * serviceTimeEdit formatted to the minute.
 */
package com.hs114.main.activity;

import java.util.Date;

import com.hs114.main.widget.DateSelectCallback;
import com.lannevio.hs114_p.util.DateUtil;

class ServiceDateSelectListener implements DateSelectCallback {

    final OrderActivity2 owner;

    ServiceDateSelectListener(OrderActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSelected(Date date) {
        owner.serviceDate = date;
        owner.serviceTimeEdit.setText(DateUtil.formatDate(date, "yyyy-MM-dd HH:mm"));
    }
}
