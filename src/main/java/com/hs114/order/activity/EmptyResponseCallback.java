/*
 * Request task for order info calls whose reply is not needed. The request still runs through
 * RequestTask with the given args, progress flag and URL.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;

public class EmptyResponseCallback extends RequestTask {

  final MonthOrderInfoActivity activity;

  protected EmptyResponseCallback(MonthOrderInfoActivity activity, Bundle args, boolean showProgress, String url) {

    super(args, showProgress, url);
    this.activity = activity;
  }

  @Override
  protected void onResult(final String result) {
    // The response is not used.
  }
}
