/*
 * Pauses the intro pager's auto-scroll while the user drags and resumes it afterwards.
 */
package com.lannevio.diningroom.activity;

import android.view.MotionEvent;
import android.view.View;

class ShopIntroTouchListener implements View.OnTouchListener {
    final DiningShopIntroduceActivity activity;

    ShopIntroTouchListener(final DiningShopIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // MOVE clears autoScrolling, UP and any other action such as CANCEL set it, and DOWN
        // leaves it unchanged, so a tap without movement never pauses scrolling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                activity.autoScrolling = true;
                break;
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                activity.autoScrolling = false;
                break;
            default:
                activity.autoScrolling = true;
                break;
        }
        // Returning false passes the event on to the pager, so swiping still works.
        return false;
    }
}
