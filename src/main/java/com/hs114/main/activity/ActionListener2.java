/*
 * Click handler on the order-info screen. It closes the pop-up action layer, then starts a direct
 * phone call to the fixed service number, which needs the CALL_PHONE permission.
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

/**
 * 
 * 打电话监听
 */
class ActionListener2 implements OnClickListener {
    final LaundryOrderInfoActivity activity;
    private final RelativeLayout layout;

    ActionListener2(LaundryOrderInfoActivity laundryOrderInfoActivity, RelativeLayout rl) {
	activity = laundryOrderInfoActivity;
	layout = rl;
    }

    @Override
    public void onClick(View v) {
	// Removes the layout's second child, which is the pop-up action layer.
	layout.removeViewAt(1);
	activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:4000000000")));
    }
}
