/*
 * Click handler on the chief info screen that opens the shared customer-service call dialog. The
 * dialog is hosted through the activity's fragmentManager field.
 */
package com.hs114.order.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class ChiefContactListener implements View.OnClickListener {

  final ChiefInfoActivity activity;

  ChiefContactListener(ChiefInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
  }

}
