/*
 * Confirm button handler for Order2Activity. It sets RESULT_OK so the caller's onActivityResult
 * sees success, then finishes the activity.
 */
package com.hs114.main.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class Order2ConfirmListener implements OnClickListener {

    final Order2Activity activity;
    
    Order2ConfirmListener(Order2Activity order2Activity) {
	activity = order2Activity;
    }

    @Override
    public void onClick(View v) {
	activity.setResult(Activity.RESULT_OK);
	activity.finish();

    }
}
