/*
 * Logs the user out on click by clearing the stored phone number in the vars preferences, then
 * finishes the account center with RESULT_OK so the caller can react.
 */
package com.hs114.me.activity;

import android.app.Activity;
import android.view.View;

import com.lannevio.hs114_p.util.PreferencesHelper;

class AccountCenterLogoutListener implements View.OnClickListener {

    final AccountCenterActivity activity;

    AccountCenterLogoutListener(AccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // commit() writes synchronously, so the empty number is stored before the activity closes.
        PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", "").commit();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
