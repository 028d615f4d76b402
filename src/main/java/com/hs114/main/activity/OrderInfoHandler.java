/*
 * Handler for the order-info screen that rebuilds its views on every message, whatever its what
 * value, for example after staff data arrives.
 */
package com.hs114.main.activity;

import android.os.Handler;
import android.os.Message;

class OrderInfoHandler extends Handler {
    final LaundryOrderInfoActivity activity;

    OrderInfoHandler(LaundryOrderInfoActivity laundryOrderInfoActivity) {
	activity = laundryOrderInfoActivity;
    }

    @Override
    public void handleMessage(Message msg) {
	activity.initViews();
    }
}
