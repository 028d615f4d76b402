/*
 * Opens the service worker details screen, passing the ServiceModel captured at construction in
 * the intent.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.view.View;

import com.lannevio.hs114_p.model.ServiceModel;

class ServicePeopleOpenListener implements View.OnClickListener {

  final MonthOrderInfoActivity activity;
  private final ServiceModel serviceModel;

  ServicePeopleOpenListener(MonthOrderInfoActivity activity, ServiceModel serviceModel) {
    this.activity = activity;
    this.serviceModel = serviceModel;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, ServicePeopleInfoActivity.class);
    // The receiving activity must read the model back under the same "serviceModel" key.
    intent.putExtra("serviceModel", serviceModel);
    activity.startActivity(intent);
  }

}
