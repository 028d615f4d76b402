/*
 * Removes the layout's child at index 2, then cancels the order only for order types 1, 2 and 7.
 */
package com.hs114.order.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 退单
 */
class RemoveViewAndRefundListener implements View.OnClickListener {
    final OrderInfoActivity activity;
    private final RelativeLayout layout;

    RemoveViewAndRefundListener(OrderInfoActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.removeViewAt(2);
        // Example: order 123 with ordertype 2 calls cancelOrder("123"); ordertype 5 shows the
        // cannot-refund toast instead.
        if (activity.order.getOrdertype() == 1 || activity.order.getOrdertype() == 2 || activity.order.getOrdertype() == 7) {
            activity.cancelOrder(new StringBuilder(String.valueOf(activity.order.getId())).toString());
        } else {
            DisplayUtils.showToast("抱歉，当前订单不能退单！");
        }

    }
}
