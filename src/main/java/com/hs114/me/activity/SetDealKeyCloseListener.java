/*
 * Closes the set-trade-password screen when the view this listener is attached to is clicked.
 */
package com.hs114.me.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SetDealKeyCloseListener implements OnClickListener
{
    SetDealKeyCloseListener(SetDealKeyActivity activity)
    {
        this.activity = activity;
    }

    final SetDealKeyActivity activity;

    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}
