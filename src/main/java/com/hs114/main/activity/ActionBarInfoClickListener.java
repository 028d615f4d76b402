/*
 * Shows the call-service dialog through AuthHelper, using the owner's context and fragment
 * manager, when the action-bar info icon is tapped; initActionBar installs it as the right icon
 * action.
 */
package com.hs114.main.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class ActionBarInfoClickListener implements View.OnClickListener {
    final BaseOrderActivity owner;

    ActionBarInfoClickListener(BaseOrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AuthHelper.showCallServiceDialog(owner.getContext(), owner.fragmentManager);
    }
}
