/*
 * Shows an InfoDialog under the tag "arg-dialog" when BaseOrderActivity's agreement text is
 * tapped, creating a new dialog instance on every tap.
 */
package com.hs114.main.activity;

import android.view.View;

import com.hs114.main.dialog.InfoDialog;

class AgreementClickListener implements View.OnClickListener {

    final BaseOrderActivity owner;

    AgreementClickListener(BaseOrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        InfoDialog infoDialog = new InfoDialog();
        infoDialog.show(owner.fragmentManager, "arg-dialog");
    }
}
