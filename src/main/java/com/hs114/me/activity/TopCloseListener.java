/*
 * Closes the top-up screen when the back view is clicked.
 */
package com.hs114.me.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 返回关闭监听器
 */
class TopCloseListener implements OnClickListener
{
    TopCloseListener(TopActivity activity)
    {
        this.activity = activity;
    }

    final TopActivity activity;

    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}
