/*
 * Click handler for online consulting on the order-info screen. It removes the action layer at
 * index 1, then opens the customer-service call dialog with the activity's context and fragment
 * manager.
 */
package com.hs114.main.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.lannevio.hs114_p.util.AuthHelper;

/**
 * 在线咨询监听
 */
class ConsultClickListener implements OnClickListener {
    final LaundryOrderInfoActivity activity;
    private final RelativeLayout layout;

    ConsultClickListener(LaundryOrderInfoActivity laundryOrderInfoActivity, RelativeLayout rl) {
	activity = laundryOrderInfoActivity;
	layout = rl;
    }

    @Override
    public void onClick(View v) {
	layout.removeViewAt(1);
	AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
    }
}
