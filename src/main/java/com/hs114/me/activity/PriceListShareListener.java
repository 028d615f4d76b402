/*
 * On each click, passes the price list activity's context and fragment manager to
 * AuthHelper.showCallServiceDialog.
 */
package com.hs114.me.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.lannevio.hs114_p.util.AuthHelper;

class PriceListShareListener implements OnClickListener
{
    PriceListShareListener(PriceListActivity activity)
    {
        this.activity = activity;
    }

    final PriceListActivity activity;

    @Override
    public void onClick(View v)
    {
        AuthHelper.showCallServiceDialog(this.activity.getContext(),this.activity.fragmentManager);
    }
}
