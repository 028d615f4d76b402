/*
 * Removes the layout's child at index 2, then shows the customer service call dialog through
 * AuthHelper, using the order info activity's context and its fragmentManager field.
 */
package com.hs114.order.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.lannevio.hs114_p.util.AuthHelper;

class RemoveViewAndShowDialogListener implements View.OnClickListener {
    final OrderInfoActivity activity;
    private final RelativeLayout layout;

    RemoveViewAndShowDialogListener(OrderInfoActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.removeViewAt(2);
        AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
    }
}
