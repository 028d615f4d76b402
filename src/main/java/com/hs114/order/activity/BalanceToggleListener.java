package com.hs114.order.activity;

import android.view.View;

import com.lannevio.hs114_p.util.DisplayUtils;

class BalanceToggleListener implements View.OnClickListener {

  final MonthOrderPayActivity activity;

  BalanceToggleListener(MonthOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!activity.hasPayPassword) {
      DisplayUtils.showToast("您还没有设置支付密码");
    } else {
      if (activity.methodChecked) {
        activity.methodIcon.setImageResource(2130837788);
        activity.methodChecked = false;
      }
      if (activity.discount4 || activity.discount2 || activity.discount3 || activity.discount1
          ) {
        activity.discount4 = false;
        activity.discount2 = false;
        activity.discount3 = false;
        activity.discount1 = false;
        activity.setDiscountState(activity.discount1, 2131099885);
        activity.setDiscountState(activity.discount2, 2131099893);
        activity.setDiscountState(activity.discount3, 2131099897);
        activity.setDiscountState(activity.discount4, 2131099889);
      }
      if (activity.discount4 || activity.discount2 || activity.discount3 || activity.discount1) {
        return;
      }
      if (activity.balanceChecked) {
        activity.balanceChecked = false;
        activity.balanceIcon.setImageResource(2130837788);
      } else if (!activity.balanceChecked) {
        if (activity.balance < activity.totalPrice) {
          DisplayUtils.showToast("余额不足");
        } else {
          activity.balanceIcon.setImageResource(2130837789);
          activity.balanceChecked = true;
        }
      }
    }
  }

}
