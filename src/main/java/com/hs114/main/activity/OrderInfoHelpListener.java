/*
 * Handler for the question mark at the right of the order-info top bar. It asks the activity to
 * add its pop-up action buttons.
 */
package com.hs114.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 
 * 顶部栏右侧问号监听
 */
class OrderInfoHelpListener implements OnClickListener {

    final LaundryOrderInfoActivity activity;

    OrderInfoHelpListener(LaundryOrderInfoActivity laundryOrderInfoActivity) {
	activity = laundryOrderInfoActivity;
    }

    @Override
    public void onClick(View v) {
	activity.addActionButtons();
    }
}
