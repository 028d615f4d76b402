/*
 * Close handler for the order info screen with the same effect as the back listener: the activity
 * finishes.
 */
package com.hs114.order.activity;

import android.view.View;

class OrderInfoCloseListener implements View.OnClickListener {
    final OrderInfoActivity activity;

    OrderInfoCloseListener(OrderInfoActivity orderInfoActivity) {
        this.activity = orderInfoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
