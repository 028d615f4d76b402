/*
 * Holds the icon, detail and name views of one price list row, so that PriceListAdapter can refill
 * a recycled row without looking them up again.
 */
package com.hs114.me.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 适配器元标记
 */
public class PriceListViewHolder
{
    protected PriceListViewHolder(PriceListAdapter adapter)
    {
        this.adapter = adapter;

        this.icon = null;
        this.detail = null;
        this.name = null;
    }

    final PriceListAdapter adapter;

    protected ImageView icon;
    protected TextView detail;
    protected TextView name;
}
