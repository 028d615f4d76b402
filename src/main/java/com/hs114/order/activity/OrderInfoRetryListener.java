/*
 * Same effect as OrderInfoReloadListener: each click calls showActionMenu on the order info
 * activity.
 */
package com.hs114.order.activity;

import android.view.View;

class OrderInfoRetryListener implements View.OnClickListener {
    final OrderInfoActivity activity;

    OrderInfoRetryListener(OrderInfoActivity orderInfoActivity) {
        this.activity = orderInfoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showActionMenu();
    }
}
