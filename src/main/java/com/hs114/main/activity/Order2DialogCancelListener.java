/*
 * Dialog button handler for Order2Activity that only dismisses the dialog. Any selection already
 * stored on the activity is left unchanged.
 */
package com.hs114.main.activity;

import android.content.DialogInterface;

class Order2DialogCancelListener implements DialogInterface.OnClickListener {

    final Order2Activity activity;

    Order2DialogCancelListener(Order2Activity order2Activity) {
	activity = order2Activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();

    }
}
