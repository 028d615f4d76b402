/*
 * Handles the balance query reply, a comma-separated string. The first field is the available
 * balance and the second says whether a pay password is set; both go into the pay activity's
 * shared state.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

public class BalanceQueryCallback extends RequestTask {

  final MonthOrderPayActivity activity;

  protected BalanceQueryCallback(MonthOrderPayActivity activity, Bundle args, boolean showProgress, String url) {

    super(args, showProgress, url);
    this.activity = activity;
  }

  @Override
  protected void onResult(final String result) {
    if (!StringUtils.isBlank(result)) {
      // Example: "120.5,true" sets the hint amount and discountAmount to 120.5 and hasPayPassword
      // to true. A blank reply leaves all three as they were.
      String[] results = result.split(",");
      activity.hintText.setText("可用余额" + results[0] + "元");
      activity.discountAmount = Double.valueOf(results[0]);
      if ("true".equals(results[1])) {
        activity.hasPayPassword = true;
      } else {// 当返回false时,代表没有设置支付密码
        activity.hasPayPassword = false;
      }
    }
  }
}
