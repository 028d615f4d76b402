/*
 * Routes the refund button by the order's ordertype, after closing the overlay at child index 2.
 * Some types confirm the order, type 11 asks whether to agree to cancellation, and types 4, 5 and
 * all others only show toasts.
 */
package com.hs114.order.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.lannevio.hs114_p.util.DisplayUtils;

class RefundClickListener implements View.OnClickListener {

  final MonthOrderInfoActivity activity;
  private final RelativeLayout layout;

  RefundClickListener(MonthOrderInfoActivity activity, RelativeLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.removeViewAt(2);
    int orderType = activity.order.getOrdertype();
    switch (orderType) {
      // Types 1, 2, 7 and 10 share one branch, which sends the order id through confirmOrder.
      case 1:
      case 2:
      case 7:
      case 10:
        activity.confirmOrder(String.valueOf(activity.order.getId()));
        break;
      case 11:

        // For type 11, the two buttons call sendCancelAgreement with 1 or 2. Their listeners reach
        // the activity through this listener's activity field.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("取消订单");
        builder.setMessage("是否同意取消订单?");
        builder.setPositiveButton("同意", new RefundConfirmListener(this));
        builder.setNegativeButton("取消", new RefundCancelListener(this));
        builder.show();
        break;
      case 4:
        DisplayUtils.showToast("请耐心等待，我们正在加紧处理中！");
        break;
      case 5:
        DisplayUtils.showToast("为您带来不便请原谅，欢迎您再次使用！");
        break;
      default:
        DisplayUtils.showToast("抱歉，当前订单不能退单！");
        break;
    }
  }

}
