/*
 * Confirm handler for the laundry service type dialog. It writes the type name chosen through
 * OrderTypeSelectListener into the startTimeEdit field.
 */
package com.hs114.main.activity;

import android.content.DialogInterface;

/**
 * 确认选择完成
 */
class OrderTypeConfirmListener implements
	DialogInterface.OnClickListener {

    final OrderActivity activity;
    
    OrderTypeConfirmListener(OrderActivity orderActivity) {
	activity = orderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	activity.startTimeEdit.setText(activity.selectedTypeName);
    }

}
