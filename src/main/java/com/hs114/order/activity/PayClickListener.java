/*
 * Pay button on the order info screen, gated on the order price.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.view.View;

import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 跳转支付页面
 */
class PayClickListener implements View.OnClickListener {
    final OrderInfoActivity activity;

    PayClickListener(OrderInfoActivity orderInfoActivity) {
        this.activity = orderInfoActivity;
    }

    @Override
    public void onClick(View v) {
        // Example: price 0 shows the waiting toast and stays put; price 30 opens PayActivity with
        // the id as a string plus the order itself, under request code 8.
        if (activity.order.getPrice() <= 0) {
            DisplayUtils.showToast("服务人员还没有确认价格不能付款，请耐心等待");
        } else {
            final Intent intent = new Intent(activity, PayActivity.class);
            intent.putExtra("orderID", new StringBuilder(String.valueOf(activity.order.getId())).toString());
            intent.putExtra("order", activity.order);
            // The order info screen finishes right after launching the pay screen.
            activity.startActivityForResult(intent, 8);
            activity.finish();
        }
    }
}
