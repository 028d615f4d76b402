/*
 * Starts a phone call from the pay screen with ACTION_CALL, which needs the CALL_PHONE permission
 * for startActivity to succeed.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打电话
 */
class PayCallListener implements View.OnClickListener {
    final PayActivity activity;

    PayCallListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("")));
    }
}
