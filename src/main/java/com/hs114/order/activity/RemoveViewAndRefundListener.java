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
        if (activity.orderModel.getOrdertype() == 1 || activity.orderModel.getOrdertype() == 2 || activity.orderModel.getOrdertype() == 7) {
            activity.refundOrder(new StringBuilder(String.valueOf(activity.orderModel.getId())).toString());
        } else {
            DisplayUtils.showToast("抱歉，当前订单不能退单！");
        }

    }
}
