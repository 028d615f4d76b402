/*
 * Checks the stored login phone and the typed feedback text, then sends both to the server as a
 * FeedBackRequest run by the activity's executeTask.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.view.View;

import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.StringUtils;

class FeedBackSubmitListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackSubmitListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void onClick(View view) {
        String opinionStr = activity.feedbackInput.getText().toString().trim();
        // A non-empty value stored under "correntUserTel" marks a logged-in user; the empty
        // default means no one is logged in.
        String tel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
        // Login is checked first, so a logged-out user sees the login prompt even when the text is
        // also empty.
        if (StringUtils.isBlank(tel)) {
            DisplayUtils.showToast("您还未登陆，请先登录！！");
        } else if (StringUtils.isBlank(opinionStr)) {
            DisplayUtils.showToast("意见信息不能为空");
        } else {
            Bundle bundle = new Bundle();
            bundle.putCharSequence("FunctionID", "60070");
            bundle.putCharSequence("text", opinionStr);
            bundle.putCharSequence("tel", tel);
            activity.executeTask(new FeedBackRequest(activity, bundle, "http://203.0.113.10:8099/Opinion.aspx"));
        }
    }
}
