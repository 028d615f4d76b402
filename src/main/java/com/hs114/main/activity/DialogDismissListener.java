/*
 * View click handler for a button inside a custom AlertDialog layout. A click only dismisses that
 * dialog.
 */
package com.hs114.main.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class DialogDismissListener implements OnClickListener {
    final LaundryOrderInfoActivity activity;
    private final AlertDialog dialog;

    DialogDismissListener(LaundryOrderInfoActivity laundryOrderInfoActivity, AlertDialog dialog) {

	activity=laundryOrderInfoActivity;
	this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
	dialog.dismiss();
    }

}
