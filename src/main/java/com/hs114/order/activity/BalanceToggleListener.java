/*
 * Toggles balance (password) payment on the pay screen. Without a pay password it refuses.
 * Otherwise it turns off offline pay and clears every online method and its check mark, then flips
 * pwdPaySelected. Balance pay can only be switched on when discountAmount, the balance set by
 * BalanceQueryCallback, covers price.
 */
package com.hs114.order.activity;

import android.view.View;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.DisplayUtils;

class BalanceToggleListener implements View.OnClickListener {

  final MonthOrderPayActivity activity;

  BalanceToggleListener(MonthOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // hasPayPassword stays false until the balance query reports a password, so taps before that
    // reply only show the toast.
    if (!activity.hasPayPassword) {
      DisplayUtils.showToast("您还没有设置支付密码");
    } else {
      if (activity.offlinePaid) {
        activity.helpIcon.setImageResource(R.drawable.button_balance_off);
        activity.offlinePaid = false;
      }
      if (activity.unionPaySelected || activity.wechatPaySelected || activity.testPaySelected || activity.yPaySelected
          ) {
        activity.unionPaySelected = false;
        activity.wechatPaySelected = false;
        activity.testPaySelected = false;
        activity.yPaySelected = false;
        activity.setPaymentChecked(activity.yPaySelected, R.id.order_pay_y_select);
        activity.setPaymentChecked(activity.wechatPaySelected, R.id.order_pay_wechat_select);
        activity.setPaymentChecked(activity.testPaySelected, R.id.order_pay_test_select);
        activity.setPaymentChecked(activity.unionPaySelected, R.id.order_pay_union_select);
      }
      if (activity.unionPaySelected || activity.wechatPaySelected || activity.testPaySelected || activity.yPaySelected) {
        return;
      }
      if (activity.pwdPaySelected) {
        activity.pwdPaySelected = false;
        activity.pwdIcon.setImageResource(R.drawable.button_balance_off);
      } else if (!activity.pwdPaySelected) {
        // Example: a balance of 50.0 against a price of 80.0 shows the shortage toast and leaves
        // balance pay off. A balance equal to the price is allowed.
        if (activity.discountAmount < activity.price) {
          DisplayUtils.showToast("余额不足");
        } else {
          activity.pwdIcon.setImageResource(R.drawable.button_balance_on);
          activity.pwdPaySelected = true;
        }
      }
    }
  }

}
