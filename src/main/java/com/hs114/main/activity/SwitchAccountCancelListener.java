/*
 * Negative button of rememberTel's switch-account dialog; it does nothing, so the stored tel stays
 * as it was.
 */
package com.hs114.main.activity;

import android.content.DialogInterface;

class SwitchAccountCancelListener implements DialogInterface.OnClickListener {
    final BaseOrderActivity owner;

    SwitchAccountCancelListener(BaseOrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
