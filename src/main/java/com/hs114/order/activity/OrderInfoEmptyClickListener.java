/*
 * Click listener whose handler has an empty body, so a click on its view does nothing.
 */
package com.hs114.order.activity;

import android.view.View;

class OrderInfoEmptyClickListener implements View.OnClickListener {
    final OrderInfoActivity activity;

    OrderInfoEmptyClickListener(OrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
