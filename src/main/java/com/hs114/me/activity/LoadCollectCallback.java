/*
 * Parses the favourites reply into a LinkedList<ServiceModel>, stores it as the activity's
 * collectList and refreshes the adapter. For a null or empty result it shows a "no favourites"
 * toast instead. Both branches end the pull-to-refresh.
 */
package com.hs114.me.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

import java.util.LinkedList;

public class LoadCollectCallback extends RequestTask {

    final CollectActivity activity;

    public LoadCollectCallback(CollectActivity activity, Bundle parameter, String url) {
        super(parameter, url);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onResult(String rawResult) {
        try {
            // The list is replaced before notifyDataSetChanged, because CollectAdapter reads
            // collectList straight from the activity.
            activity.collectList = (LinkedList<ServiceModel>) new Gson().fromJson(rawResult,
                    new CollectListTypeToken(this).getType());
            if (activity.collectList != null && activity.collectList.size() != 0) {
                activity.adapter.notifyDataSetChanged();
                activity.listView.onRefreshComplete();
            } else {
                DisplayUtils.showToast("您还没有收藏");
                activity.listView.onRefreshComplete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
