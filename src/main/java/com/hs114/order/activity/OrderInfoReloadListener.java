/*
 * Each click calls the order info activity's showActionMenu; no data is fetched here.
 */
package com.hs114.order.activity;

import android.view.View;

class OrderInfoReloadListener implements View.OnClickListener {
    final OrderInfoActivity activity;

    OrderInfoReloadListener(OrderInfoActivity orderInfoActivity) {
        this.activity = orderInfoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showActionMenu();
    }
}
