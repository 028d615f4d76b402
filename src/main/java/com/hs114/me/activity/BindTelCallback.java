/*
 * Handles the reply to a phone-binding request from UpdateTelActivity. A blank reply, or any
 * result code other than "000", shows a failure toast. On "000" the activity's verTel is saved as
 * the current user's number and the activity finishes with RESULT_OK.
 */
package com.hs114.me.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.StringUtils;

public class BindTelCallback extends RequestTask {

    final UpdateTelActivity activity;

    protected BindTelCallback(UpdateTelActivity activity, Bundle bundle, boolean showProgressDialog, String url) {
        super(bundle, showProgressDialog, url);
        this.activity = activity;
    }

    @Override
    protected void onResult(String rawResult) {
        // Checked before parsing, because Gson returns null for an empty string and the following
        // getResultCode call needs a parsed object.
        if (StringUtils.isBlank(rawResult)) {
            DisplayUtils.showToast("绑定失败");
            return;
        }
        MessageModel result = new Gson().fromJson(rawResult, MessageModel.class);
        if (result.getResultCode().equals("000")) {
            DisplayUtils.showToast("手机号绑定成功");
            // Stores the number the user entered, not one from the reply, so verTel must still
            // hold it when the reply arrives.
            PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", activity.verTel)
                    .commit();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            DisplayUtils.showToast("绑定失败");
        }
    }

}
