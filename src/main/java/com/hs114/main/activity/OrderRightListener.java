/*
 * Close button handler for the laundry order screen. A click finishes LaundryOrderActivity without
 * setting a result.
 */
package com.hs114.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 关闭按钮动作
 */
class OrderRightListener implements OnClickListener {
    final LaundryOrderActivity activity;

    OrderRightListener(LaundryOrderActivity laundryOrderActivity) {
	activity = laundryOrderActivity;
    }

    @Override
    public void onClick(View v) {
	activity.finish();
    }
}
