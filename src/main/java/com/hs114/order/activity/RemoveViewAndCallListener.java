/*
 * Removes the given layout's child at index 2, then starts an ACTION_CALL intent from the order
 * info activity.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 拨打电话
 */
class RemoveViewAndCallListener implements View.OnClickListener {
    final OrderInfoActivity activity;
    private final RelativeLayout layout;

    RemoveViewAndCallListener(OrderInfoActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The layout must hold a child at index 2 when clicked, or removeViewAt fails.
        layout.removeViewAt(2);
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("")));
    }
}
