/*
 * Click handler for the service-complaint entry. It removes the pop-up action layer from the
 * order-info layout, then asks the activity to show its complaint reason dialog.
 */
package com.hs114.main.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

/**
 * 服务吐槽按钮监听
 */
class ComplaintClickListener implements OnClickListener {
    final LaundryOrderInfoActivity activity;
    private final RelativeLayout layout;

    ComplaintClickListener(LaundryOrderInfoActivity laundryOrderInfoActivity, RelativeLayout rl) {
	activity = laundryOrderInfoActivity;
	layout = rl;
    }

    @Override
    public void onClick(View v) {
	layout.removeViewAt(1);
	activity.showReasonDialog();
    }
}
