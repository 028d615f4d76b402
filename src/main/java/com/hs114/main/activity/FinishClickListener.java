/*
 * Finishes the owning OrderActivity2 whenever the view it is attached to is clicked.
 */
package com.hs114.main.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final OrderActivity2 owner;

    FinishClickListener(OrderActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
