/*
 * Handles the reply to removing a favourite. On result code "000" it shows a success toast and
 * finishes the CollectActivity; anything else shows a failure toast.
 */
package com.hs114.me.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class CancelCollectCallback extends RequestTask {

    final CollectActivity activity;

    public CancelCollectCallback(CollectActivity activity, Bundle parameter, String url) {
        super(parameter, url);
        this.activity = activity;
    }

    @Override
    protected void onResult(String rawResult) {
        MessageModel data = new Gson().fromJson(rawResult, MessageModel.class);
        // The null check covers an empty reply, for which Gson returns null; a null code also
        // falls to failure because the literal is on the left of equals.
        if (data != null && "000".equals(data.getResultCode())) {
            DisplayUtils.showToast("取消收藏成功");
            activity.finish();
        } else {
            DisplayUtils.showToast("取消收藏失败");
        }
    }

}
