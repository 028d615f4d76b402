/*
 * Decodes the service worker query reply into a ServiceModel and binds it, together with the
 * activity's current order, to the screen.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.ServiceModel;

public class ServiceInfoCallback extends RequestTask {
  // 查询服务人员信息
  final MonthOrderInfoActivity activity;

  protected ServiceInfoCallback(MonthOrderInfoActivity activity, Bundle args, boolean showProgress, String url) {

    super(args, showProgress, url);
    this.activity = activity;
  }

  @Override
  protected void onResult(final String result) {
    Gson gson = new Gson();
    ServiceModel serviceModel = null;
    // Parse errors are caught and printed. The finally block binds only a model that was parsed
    // and has a non-zero id, so a failed or empty reply leaves the screen unchanged.
    try {
      serviceModel = gson.fromJson(result, ServiceModel.class);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (serviceModel != null && serviceModel.getId() != 0) {
        activity.bindServiceInfo(serviceModel, activity.order);
      }
    }
  }
}
