/*
 * Asks LoginActivity.requestCode for a verification code, unless a countdown is still running; in
 * that case it only shows a please-wait toast.
 */
package com.hs114.me.activity;

import android.view.View;

import com.lannevio.hs114_p.util.DisplayUtils;

class LoginSendCodeListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSendCodeListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.countingDown) {
            this.activity.requestCode();
        } else {
            DisplayUtils.showToast("请耐心等待");
        }
    }
}
