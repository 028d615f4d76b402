/*
 * Click handler that closes the chief info screen by finishing its activity.
 */
package com.hs114.order.activity;

import android.view.View;

class ChiefInfoFinishListener implements View.OnClickListener {

  final ChiefInfoActivity activity;

  ChiefInfoFinishListener(ChiefInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
