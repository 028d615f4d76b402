/*
 * Click handler that opens the call-service dialog through AuthHelper with the phone-update
 * screen's context and fragmentManager.
 */
package com.hs114.me.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class UpdateTelDialogListener implements View.OnClickListener {
    final UpdateTelActivity activity;

    UpdateTelDialogListener(UpdateTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
    }
}
