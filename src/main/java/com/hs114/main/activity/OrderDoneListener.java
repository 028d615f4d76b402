/*
 * Done button handler for OrderActivity. It reports RESULT_OK to the calling activity, then closes
 * this one.
 */
package com.hs114.main.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 
 * 完成按钮，返回RESULT_OK并关闭
 */
class OrderDoneListener implements OnClickListener {
    final OrderActivity activity;

    OrderDoneListener(OrderActivity orderActivity) {
	activity = orderActivity;
    }

    @Override
    public void onClick(View v) {
	activity.setResult(Activity.RESULT_OK);
	activity.finish();
    }
}
