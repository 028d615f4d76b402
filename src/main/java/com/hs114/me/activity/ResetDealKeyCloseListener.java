/*
 * Closes the reset-trade-password screen when the view this listener is attached to is clicked.
 */
package com.hs114.me.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ResetDealKeyCloseListener implements OnClickListener
{
    ResetDealKeyCloseListener(ResetDealKeyActivity activity)
    {
        this.activity = activity;
    }

    final ResetDealKeyActivity activity;

    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}
