/*
 * Dialog button handler for the intro screen whose click does nothing, leaving the order list and
 * the item's count unchanged.
 */
package com.lannevio.diningroom.activity;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    final DiningShopIntroduceActivity activity;

    EmptyDialogListener(DiningShopIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
