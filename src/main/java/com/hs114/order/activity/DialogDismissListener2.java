/*
 * View click handler, used from the order info screen, that dismisses the AlertDialog given at
 * construction rather than any dialog owning the view.
 */
package com.hs114.order.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
    final OrderInfoActivity activity;
    private final AlertDialog dialog;

    DialogDismissListener2(OrderInfoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
