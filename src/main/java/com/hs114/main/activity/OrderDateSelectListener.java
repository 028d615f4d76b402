/*
 * Receives the date picked in the DateTimePopup opened by showTimePicker and stores it as the
 * activity's serviceTime.
 */
package com.hs114.main.activity;

import java.util.Date;

import com.hs114.main.widget.DateSelectCallback;
import com.lannevio.hs114_p.util.DateUtil;

class OrderDateSelectListener implements DateSelectCallback {

    final BaseOrderActivity owner;

    OrderDateSelectListener(BaseOrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSelected(Date date) {
        // The Date keeps full precision for fillOrderParams, while the field shows it only to the
        // minute.
        owner.serviceTime = date;
        owner.serviceTimeEditText.setText(DateUtil.formatDate(date, "yyyy-MM-dd HH:mm"));
    }
}
