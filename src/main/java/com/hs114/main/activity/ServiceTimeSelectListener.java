/*
 * Receives the service time chosen in a picker as a string. It stores the string in the activity's
 * lastPhone field and shows it in serviceTimeField.
 */
package com.hs114.main.activity;

import com.hs114.main.widget.OnDateSelectedListener;

/**
 * 服务时间选择后的回调
 */
class ServiceTimeSelectListener implements
        OnDateSelectedListener {
    final LaundryOrderActivity activity;
    
    ServiceTimeSelectListener(
            LaundryOrderActivity laundryOrderActivity) {
	activity=laundryOrderActivity;
    }

    @Override
    public void onDateSelected(String str) {
	activity.lastPhone = str;
	activity.serviceTimeField.setText(str);

    }
}
