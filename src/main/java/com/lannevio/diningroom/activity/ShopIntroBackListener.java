/*
 * Back handler for the item intro screen, which finishes the activity.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

class ShopIntroBackListener implements View.OnClickListener {
    final DiningShopIntroduceActivity activity;

    ShopIntroBackListener(DiningShopIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
