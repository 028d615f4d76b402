/*
 * Closes the owning order activity when the action-bar back icon is tapped; initActionBar installs
 * it as the left icon action.
 */
package com.hs114.main.activity;

import android.view.View;

 class ActionBarBackClickListener implements View.OnClickListener {

    final BaseOrderActivity owner;

    ActionBarBackClickListener(BaseOrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
