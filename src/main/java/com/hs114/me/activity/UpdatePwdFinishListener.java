/*
 * Click handler that finishes the password screen without setting a result.
 */
package com.hs114.me.activity;

import android.view.View;

class UpdatePwdFinishListener implements View.OnClickListener {

    final UpdatePwdActivity activity;

    UpdatePwdFinishListener(UpdatePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
