/*
 * Click handler that closes the login screen by finishing the LoginActivity it holds.
 */
package com.hs114.me.activity;

import android.view.View;

class LoginCloseListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginCloseListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        LoginCloseListener.this.activity.finish();
    }
}
