/*
 * Handles the server's reply to a version check. It parses the reply as a MessageModel and
 * compares its message with the installed version name. If they differ it shows an UpdateDialog
 * through the activity's fragmentManager, otherwise a toast saying no update is needed.
 */
package com.hs114.me.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.dialog.UpdateDialog;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.StringUtils;

class AboutUsUpdateCallback extends RequestTask {

    final AboutUsActivity activity;

    protected AboutUsUpdateCallback(AboutUsActivity activity, Bundle parameter, boolean showProgressDialog, String url) {
        super(parameter, showProgressDialog, url);
        this.activity = activity;
    }

    @Override
    protected void onResult(String rawResult) {
        // Stays false for every result code except "000", and only "000" turns it on, making the
        // dialog a forced update.
        boolean isForceUpdate = false;
        MessageModel result = new Gson().fromJson(rawResult, MessageModel.class);
        if (result.getResultCode().equals("000")) {
            isForceUpdate = true;
        } else {
            result.getResultCode().equals("001");
        }
        // Any difference counts as an update, not only a higher version, because the message is
        // compared for plain string equality with the installed version name.
        if (!StringUtils.getAppVersionName().equals(result.getMessage())) {
            UpdateDialog dialog = new UpdateDialog(activity.getContext(), "http://203.0.113.10:8099/Download.aspx",
                    result.getMessagesTime(), isForceUpdate);
            dialog.show(activity.fragmentManager, "update-dialog");
        } else {
            DisplayUtils.showToast("已是最新版本无需更新");
        }
    }

}
