/*
 * Handles the password-change reply. On result code "000" it saves the text of newPwdInput as the
 * stored current password and closes UpdatePwdActivity; otherwise it shows a failure toast.
 */
package com.hs114.me.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.PreferencesHelper;

public class UpdatePwdCallback extends RequestTask {

    final UpdatePwdActivity activity;

    protected UpdatePwdCallback(UpdatePwdActivity activity, Bundle bundle, boolean showProgressDialog, String url) {
        super(bundle, showProgressDialog, url);
        this.activity = activity;
    }

    @Override
    protected void onResult(String rawResult) {
        // The base RequestTask handling runs first, before the reply is parsed.
        super.onResult(rawResult);
        MessageModel data = new Gson().fromJson(rawResult, MessageModel.class);
        if (data.getResultCode().equals("000")) {
            // The input is read again when the reply arrives and trimmed the same way as the value
            // UpdatePwdSubmitListener sent, so the two match only if the field is unchanged in
            // between.
            PreferencesHelper.getVarsPrefs().edit().putString("correntUserPwd", activity.newPwdInput.getText().toString().trim())
                    .commit();
            DisplayUtils.showToast("修改成功");
            activity.finish();
        } else {
            DisplayUtils.showToast("修改失败");
        }
    }

}
