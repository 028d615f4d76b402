/*
 * Background loop that, while the activity is running and auto-scrolling is on, keeps advancing
 * the intro pager.
 */
package com.lannevio.diningroom.activity;

class AutoScrollRunnable implements Runnable {
    final DiningShopIntroduceActivity activity;

    AutoScrollRunnable(DiningShopIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.running) {
            if (activity.autoScrolling) {
                // The page index travels as the message's what value, so ShopIntroPageHandler can
                // apply it on the UI thread.
                activity.uiHandler.sendEmptyMessage(activity.pageIndex.get());
                activity.autoSwitchPage();
            }
        }
    }
}
