package com.hs114.order.activity;

import android.view.View;

import com.lannevio.hs114_p.util.DisplayUtils;

class CouponToggleListener implements View.OnClickListener {

  final MonthOrderPayActivity activity;

  CouponToggleListener(MonthOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.offlinePay) {
      DisplayUtils.showToast("线下支付不能使用代金卷");
    } else {
      if (activity.discount4 || activity.discount2 || activity.discount3 || activity.discount1
          || activity.balanceChecked) {
        activity.discount4 = false;
        activity.discount2 = false;
        activity.discount3 = false;
        activity.discount1 = false;
        activity.setDiscountState(activity.discount1, 2131099885);
        activity.setDiscountState(activity.discount2, 2131099893);
        activity.setDiscountState(activity.discount3, 2131099897);
        activity.setDiscountState(activity.discount4, 2131099889);
        activity.balanceChecked = false;
        activity.balanceIcon.setImageResource(2130837788);
      }
      if (!activity.methodChecked) {
        activity.methodIcon.setImageResource(2130837789);
        activity.methodChecked = true;
      } else if (activity.methodChecked) {
        activity.methodIcon.setImageResource(2130837788);
        activity.methodChecked = false;
      }
    }
  }

}
