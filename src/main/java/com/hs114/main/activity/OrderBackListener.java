/*
 * Click handler on the laundry order screen that opens the customer-service call dialog. It passes
 * the activity's context and fragment manager to AuthHelper.
 */
package com.hs114.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.lannevio.hs114_p.util.AuthHelper;

/**
 * 点击后弹出客服对话框
 */
class OrderBackListener implements OnClickListener {
    final LaundryOrderActivity activity;

    OrderBackListener(LaundryOrderActivity laundryOrderActivity) {
	activity = laundryOrderActivity;
    }

    @Override
    public void onClick(View v) {
	AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
    }
}
