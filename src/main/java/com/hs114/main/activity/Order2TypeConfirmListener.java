/*
 * Dialog confirm handler that copies the selected type name, stored earlier by
 * Order2TypeSelectListener, into the activity's contactNameInput field.
 */
package com.hs114.main.activity;

import android.content.DialogInterface;

class Order2TypeConfirmListener implements DialogInterface.OnClickListener {

    final Order2Activity activity;

    Order2TypeConfirmListener(Order2Activity order2Activity) {
	activity = order2Activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	activity.contactNameInput.setText(activity.selectedType);

    }
}
