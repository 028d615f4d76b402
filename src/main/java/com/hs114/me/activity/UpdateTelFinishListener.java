/*
 * Click handler that finishes the phone-update screen without setting a result.
 */
package com.hs114.me.activity;

import android.view.View;

class UpdateTelFinishListener implements View.OnClickListener {

    final UpdateTelActivity activity;

    UpdateTelFinishListener(UpdateTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
