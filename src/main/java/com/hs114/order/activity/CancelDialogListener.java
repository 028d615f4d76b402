/*
 * Dialog button handler for the pay screen. Its only effect is to dismiss the dialog it was
 * clicked in; payment state is left unchanged.
 */
package com.hs114.order.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

  final MonthOrderPayActivity activity;

  CancelDialogListener(MonthOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

}
