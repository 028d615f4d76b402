/*
 * Toggles the offline-pay option, whose icon is helpIcon. Unless voucherUsed blocks it with a
 * toast, it first clears every online method and balance pay, resetting their check marks and the
 * balance icon. Offline pay therefore never coexists with another method. It then flips
 * offlinePaid and its icon.
 */
package com.hs114.order.activity;

import android.view.View;

import com.lannevio.hs114_p.R;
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
        activity.setPaymentChecked(activity.yPaySelected, R.id.order_pay_y_select);
        activity.setPaymentChecked(activity.wechatPaySelected, R.id.order_pay_wechat_select);
        activity.setPaymentChecked(activity.testPaySelected, R.id.order_pay_test_select);
        activity.setPaymentChecked(activity.unionPaySelected, R.id.order_pay_union_select);
        activity.pwdPaySelected = false;
        activity.pwdIcon.setImageResource(R.drawable.button_balance_off);
      }
      // The else-if tests the opposite of the if, so exactly one branch runs: off becomes on and
      // on becomes off.
      if (!activity.offlinePaid) {
        activity.helpIcon.setImageResource(R.drawable.button_balance_on);
        activity.offlinePaid = true;
      } else if (activity.offlinePaid) {
        activity.helpIcon.setImageResource(R.drawable.button_balance_off);
        activity.offlinePaid = false;
      }
    }
  }

}
