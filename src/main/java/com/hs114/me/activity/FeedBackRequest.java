/*
 * Handles the server reply to a feedback submission sent by FeedBackSubmitListener. It shows a
 * toast and closes the feedback screen only when the reply carries result code "000".
 */
package com.hs114.me.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.StringUtils;

public class FeedBackRequest extends RequestTask {
    final FeedBackActivity activity;

    public FeedBackRequest(FeedBackActivity feedBackActivity, Bundle bundle, String url) {
        super(bundle, url);
        this.activity = feedBackActivity;
    }

    @Override
    protected void onResult(String str) {
        // A blank reply counts as failure before any JSON parsing is tried.
        if (StringUtils.isBlank(str)) {
            DisplayUtils.showToast("反馈失败");
        } else if (new Gson().fromJson(str, MessageModel.class).getResultCode().equals("000")) {
            DisplayUtils.showToast("反馈成功");
            this.activity.finish();
        } else {
            DisplayUtils.showToast("反馈失败");
        }
    }
}
