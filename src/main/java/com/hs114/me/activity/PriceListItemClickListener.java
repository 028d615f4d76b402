/*
 * Item click listener for the price list rows. It holds the PriceListActivity it was created for.
 */
package com.hs114.me.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * 价目表点击
 */
class PriceListItemClickListener implements OnItemClickListener
{
    PriceListItemClickListener(PriceListActivity activity)
    {
        this.activity = activity;
    }

    final PriceListActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    }

}
