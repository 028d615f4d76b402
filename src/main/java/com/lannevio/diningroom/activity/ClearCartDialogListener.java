/*
 * Confirm handler that empties the app-wide order list before calling addToCart, so the new item
 * goes into an empty list instead of joining earlier orders.
 */
package com.lannevio.diningroom.activity;

import android.content.DialogInterface;

import com.lannevio.hs114_p.HS114_PApplication;

class ClearCartDialogListener implements DialogInterface.OnClickListener {
    final DiningShopIntroduceActivity activity;

    ClearCartDialogListener(DiningShopIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HS114_PApplication.orderList.clear();
        activity.addToCart();
    }
}
