/*
 * Opens the call-service dialog through AuthHelper with the OrderActivity2's context and fragment
 * manager, as ActionBarInfoClickListener does for BaseOrderActivity.
 */
package com.hs114.main.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class SelectorClickListener implements View.OnClickListener {

    final OrderActivity2 owner;

    SelectorClickListener(OrderActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AuthHelper.showCallServiceDialog(owner.getContext(), owner.fragmentManager);
    }
}
