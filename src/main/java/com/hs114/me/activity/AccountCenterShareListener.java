/*
 * A click opens the call-service dialog through AuthHelper, using the account center's context and
 * fragmentManager.
 */
package com.hs114.me.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class AccountCenterShareListener implements View.OnClickListener {

    final AccountCenterActivity activity;

    AccountCenterShareListener(AccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
    }

}
