/*
 * Click handler that opens the call-service dialog through AuthHelper with the password screen's
 * context and fragmentManager.
 */
package com.hs114.me.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class UpdatePwdDialogListener implements View.OnClickListener {

    final UpdatePwdActivity activity;

    UpdatePwdDialogListener(UpdatePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
    }
}
