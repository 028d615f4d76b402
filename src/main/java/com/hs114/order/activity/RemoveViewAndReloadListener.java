/*
 * Each click removes the layout's child at index 2 and asks the order info activity to show its
 * reason dialog.
 */
package com.hs114.order.activity;

import android.view.View;
import android.widget.RelativeLayout;

class RemoveViewAndReloadListener implements View.OnClickListener {
    final OrderInfoActivity activity;
    private final RelativeLayout layout;

    RemoveViewAndReloadListener(OrderInfoActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.removeViewAt(2);
        activity.showReasonDialog();
    }
}
