/*
 * Handles the cancel-order choice in the order-info action layer. The layer is closed first in
 * every case, then the order is either sent for cancellation or refused.
 */
package com.hs114.main.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 
 * 取消订单监听,退单
 */
class ActionListener4 implements OnClickListener {
    final LaundryOrderInfoActivity activity;
    private final RelativeLayout layout;

    ActionListener4(LaundryOrderInfoActivity laundryOrderInfoActivity, RelativeLayout rl) {
	activity = laundryOrderInfoActivity;
	layout = rl;
    }

    @Override
    public void onClick(View v) {
	layout.removeViewAt(1);

	// Only order types 1, 2 and 7 go to cancelOrder, with the id turned into a string. Any other
	// type just shows a toast saying the order can't be cancelled.
	if (activity.order.getOrdertype() == 1 || activity.order.getOrdertype() == 2
		|| activity.order.getOrdertype() == 7) {
	    activity.cancelOrder(activity.order.getId() + "");
	} else {
	    DisplayUtils.showToast("抱歉，当前订单不能退单！");
	}
    }
}
