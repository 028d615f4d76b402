/*
 * Click handler that only dismisses the ConfirmDialog it was built with; the stored activity is
 * kept but the click never uses it.
 */
package com.hs114.me.activity;

import android.view.View;

import com.lannevio.hs114_p.widget.ConfirmDialog;

class AccountCenterDismissListener implements View.OnClickListener {

    final AccountCenterActivity activity;
    private final ConfirmDialog dialog;

    AccountCenterDismissListener(AccountCenterActivity accountCenterActivity, ConfirmDialog customDialog) {
        activity = accountCenterActivity;
        dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
