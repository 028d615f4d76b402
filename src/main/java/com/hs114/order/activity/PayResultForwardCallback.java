/*
 * Request task that forwards any non-blank reply string, unchanged, to the pay activity's
 * sendPayRequest. A blank reply ends the flow without any message to the user.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

public class PayResultForwardCallback extends RequestTask {

  final MonthOrderPayActivity activity;

  protected PayResultForwardCallback(MonthOrderPayActivity activity, Bundle args, boolean showProgress, String url) {

    super(args, showProgress, url);
    this.activity = activity;
  }

  @Override
  protected void onResult(final String result) {
    if (!StringUtils.isBlank(result)) {
      activity.sendPayRequest(result);
    }
  }
}
