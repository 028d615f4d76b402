/*
 * Click listener bound to a MonthOrderInfoActivity; a click on its view performs no action.
 */
package com.hs114.order.activity;

import android.view.View;

class HintClickListener implements View.OnClickListener {
    final MonthOrderInfoActivity activity;

    HintClickListener(MonthOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
