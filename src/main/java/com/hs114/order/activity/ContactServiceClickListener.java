/*
 * Asks the user to confirm calling the assigned service worker. It uses the telephone from the
 * ServiceModel captured at construction.
 */
package com.hs114.order.activity;

import android.view.View;

import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.AuthHelper;

class ContactServiceClickListener implements View.OnClickListener {

  final MonthOrderInfoActivity activity;
  private final ServiceModel serviceModel;

  ContactServiceClickListener(MonthOrderInfoActivity activity, ServiceModel serviceModel) {
    this.activity = activity;
    this.serviceModel = serviceModel;
  }

  @Override
  public void onClick(View v) {
    // The model is fixed when the listener is built, so showing a different number needs a new
    // listener.
    AuthHelper.showCallDialog(activity.getContext(), activity.getSupportFragmentManager(), serviceModel.getTelephone(),
        "是否联系服务人员？");
  }

}
