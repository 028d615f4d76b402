/*
 * UI-thread side of auto-scroll: each message's what value is the page index to show on the
 * activity's viewPager, since views may be changed only on the main thread.
 */
package com.lannevio.diningroom.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class ShopIntroPageHandler extends Handler {
    final DiningShopIntroduceActivity activity;

    ShopIntroPageHandler(DiningShopIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.viewPager.setCurrentItem(msg.what);
    }
}
