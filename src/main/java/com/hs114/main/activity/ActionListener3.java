/*
 * Click handler that only closes the pop-up action layer. It removes the second child of the
 * order-info layout and does nothing else.
 */
package com.hs114.main.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

/**
 * 
 * 移除弹出的操作层
 */
class ActionListener3 implements OnClickListener {
    final LaundryOrderInfoActivity activity;
    private final RelativeLayout layout;

    ActionListener3(LaundryOrderInfoActivity laundryOrderInfoActivity, RelativeLayout rl) {
	activity = laundryOrderInfoActivity;
	layout = rl;
    }

    @Override
    public void onClick(View v) {
	layout.removeViewAt(1);
    }
}
