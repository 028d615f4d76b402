/*
 * Pull-to-refresh listener for a ScrollView: every pull calls the chief info activity's
 * requestComments, so loading more reviews is driven entirely by that activity method.
 */
package com.hs114.order.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * 更多评论
 */
class ChiefInfoRefreshListener implements
        OnRefreshListener<ScrollView> {
    final ChiefInfoActivity activity;

    ChiefInfoRefreshListener(ChiefInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(
            PullToRefreshBase<ScrollView> refreshView) {
        activity.requestComments();
    }
}
