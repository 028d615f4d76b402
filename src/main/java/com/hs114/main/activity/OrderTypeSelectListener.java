/*
 * Handles a tap in the laundry service type dialog. It shows the type name in a toast and stores
 * both name and code on OrderActivity for the later confirm step.
 */
package com.hs114.main.activity;

import android.content.DialogInterface;

import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 洗衣服务类型选择回调函数
 */
class OrderTypeSelectListener implements DialogInterface.OnClickListener {
    final OrderActivity activity;

    OrderTypeSelectListener(OrderActivity orderActivity) {
	activity = orderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	DisplayUtils.showToast(activity.typeNames[which]);
	// typeNames and typeCodes are read at the same index, so the two arrays must stay parallel.
	activity.selectedTypeName = activity.typeNames[which];
	activity.selectedTypeCode = activity.typeCodes[which];
    }

}
