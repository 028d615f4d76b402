/*
 * Holds the views of one row of CollectAdapter's list, so a recycled row is refilled without
 * looking its views up again; adapter links back to that adapter.
 */
package com.hs114.me.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 收藏列表项的控件缓存
 */
class CollectViewHolder
{
    CollectViewHolder(CollectAdapter adapter)
    {
        this.adapter = adapter;
    }

    final CollectAdapter adapter;

    Button placeholderButton;
    Button cancelButton;
    ImageView avatarView;
    TextView nameView;
    TextView infoView;
    TextView extraView;
    TextView serviceCountView;
    RatingBar ratingBar;
}
