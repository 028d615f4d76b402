/*
 * Click handler that hands the login button press to LoginActivity.login.
 */
package com.hs114.me.activity;

import android.view.View;

class LoginSubmitListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        LoginSubmitListener.this.activity.login();
    }
}
