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
    if (activity.voucherUsed) {
      DisplayUtils.showToast("线下支付不能使用代金卷");
    } else {
      if (activity.unionPaySelected || activity.wechatPaySelected || activity.testPaySelected || activity.yPaySelected
          || activity.pwdPaySelected) {
        activity.unionPaySelected = false;
        activity.wechatPaySelected = false;
        activity.testPaySelected = false;
        activity.yPaySelected = false;
        activity.setPaymentChecked(activity.yPaySelected, 2131099885);
        activity.setPaymentChecked(activity.wechatPaySelected, 2131099893);
        activity.setPaymentChecked(activity.testPaySelected, 2131099897);
        activity.setPaymentChecked(activity.unionPaySelected, 2131099889);
        activity.pwdPaySelected = false;
        activity.pwdIcon.setImageResource(2130837788);
      }
      if (!activity.offlinePaid) {
        activity.helpIcon.setImageResource(2130837789);
        activity.offlinePaid = true;
      } else if (activity.offlinePaid) {
        activity.helpIcon.setImageResource(2130837788);
        activity.offlinePaid = false;
      }
    }
  }

}
