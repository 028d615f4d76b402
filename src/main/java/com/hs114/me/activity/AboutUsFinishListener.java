/*
 * Closes the about-us screen: any click on the view this listener is attached to calls finish on
 * the held AboutUsActivity.
 */
package com.hs114.me.activity;

import android.view.View;

/**
 * 关于我们页面关闭监听器
 */
class AboutUsFinishListener implements View.OnClickListener {

    final AboutUsActivity activity;

    AboutUsFinishListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
