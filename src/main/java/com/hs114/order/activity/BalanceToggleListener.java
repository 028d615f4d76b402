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
      if (activity.offlinePaid) {
        activity.helpIcon.setImageResource(2130837788);
        activity.offlinePaid = false;
      }
      if (activity.unionPaySelected || activity.wechatPaySelected || activity.testPaySelected || activity.yPaySelected
          ) {
        activity.unionPaySelected = false;
        activity.wechatPaySelected = false;
        activity.testPaySelected = false;
        activity.yPaySelected = false;
        activity.setPaymentChecked(activity.yPaySelected, 2131099885);
        activity.setPaymentChecked(activity.wechatPaySelected, 2131099893);
        activity.setPaymentChecked(activity.testPaySelected, 2131099897);
        activity.setPaymentChecked(activity.unionPaySelected, 2131099889);
      }
      if (activity.unionPaySelected || activity.wechatPaySelected || activity.testPaySelected || activity.yPaySelected) {
        return;
      }
      if (activity.pwdPaySelected) {
        activity.pwdPaySelected = false;
        activity.pwdIcon.setImageResource(2130837788);
      } else if (!activity.pwdPaySelected) {
        if (activity.discountAmount < activity.price) {
          DisplayUtils.showToast("余额不足");
        } else {
          activity.pwdIcon.setImageResource(2130837789);
          activity.pwdPaySelected = true;
        }
      }
    }
  }

}
