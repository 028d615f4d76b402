/*
 * View click handler on the order info screen that dismisses the AlertDialog it was built with. It
 * changes nothing else.
 */
package com.hs114.order.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

  final MonthOrderInfoActivity activity;
  private final AlertDialog dialog;

  DialogDismissListener(MonthOrderInfoActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }

}
