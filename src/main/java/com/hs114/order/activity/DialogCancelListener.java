/*
 * Dialog button handler for the pay screen that only dismisses the dialog it was clicked in.
 */
package com.hs114.order.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final PayActivity activity;

    DialogCancelListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
