/*
 * Click handler that finishes the account center activity without setting any result.
 */
package com.hs114.me.activity;

import android.view.View;

class AccountCenterFinishListener implements View.OnClickListener {
    final AccountCenterActivity activity;

    AccountCenterFinishListener(AccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
