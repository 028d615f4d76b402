/*
 * Close button handler for OrderActivity. It finishes without setting a result, so the caller
 * receives the default cancelled result.
 */
package com.hs114.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 关闭，直接退出
 */
class OrderCloseListener implements OnClickListener {
    final OrderActivity activity;

    OrderCloseListener(OrderActivity orderActivity) {
	activity=orderActivity;
    }

    @Override
    public void onClick(View v) {
	activity.finish();
    }
}
