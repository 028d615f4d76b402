/*
 * Back button handler for the order-info screen. A click finishes LaundryOrderInfoActivity without
 * setting any result.
 */
package com.hs114.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

class OrderInfoBackListener implements OnClickListener {
    final LaundryOrderInfoActivity activity;

    OrderInfoBackListener(LaundryOrderInfoActivity laundryOrderInfoActivity) {
	activity = laundryOrderInfoActivity;
    }

    @Override
    public void onClick(View v) {
	activity.finish();
    }
}
