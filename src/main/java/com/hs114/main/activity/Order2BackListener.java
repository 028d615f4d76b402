package com.hs114.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Back button handler for Order2Activity. A click finishes the activity without setting a result.
 */
class Order2BackListener implements OnClickListener {
    final Order2Activity activity;

    Order2BackListener(Order2Activity order2Activity) {
	activity=order2Activity;
    }

    @Override
    public void onClick(View v) {
	activity.finish();
    }
}
