/*
 * Back button handler for the order info screen; a click finishes the activity.
 */
package com.hs114.order.activity;

import android.view.View;

class OrderInfoBackListener implements View.OnClickListener {
    final OrderInfoActivity activity;

    OrderInfoBackListener(OrderInfoActivity orderInfoActivity) {
        this.activity = orderInfoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
