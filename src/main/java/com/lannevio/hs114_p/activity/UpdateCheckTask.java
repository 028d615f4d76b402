/*
 * Handles the version-check reply, which is read as a MessageModel. Its message is the server's
 * version name, its messagesTime the file size, and its result code decides needUpdate. The update
 * dialog is shown whenever the server version differs from the app's.
 */
package com.lannevio.hs114_p.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.dialog.UpdateDialog;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.util.StringUtils;

class UpdateCheckTask extends RequestTask {
    final MainActivity activity;

    public UpdateCheckTask(MainActivity activity, Bundle extras, String url) {
        super(extras, url);
        this.activity = activity;
    }

    @Override
    protected void onResult(String result) {
        MessageModel msg = new Gson().fromJson(result, MessageModel.class);
        boolean needUpdate = false;
        // "000" sets needUpdate true; "001" and any other code leave it false.
        if (msg.getResultCode().equals("000")) {
            needUpdate = true;
        } else if (msg.getResultCode().equals("001")) {
            needUpdate = false;
        }
        String currVersion = StringUtils.getAppVersionName();
        String newVersion = msg.getMessage();
        // This is plain string inequality, not a newer-than test: current "1.2" against "1.1"
        // still shows the dialog, and the result code never suppresses it.
        if (!currVersion.equals(newVersion)) {
            String fileSize = msg.getMessagesTime();
            String filepath = "http://203.0.113.10:8099/Download.aspx";
            new UpdateDialog(activity.getContext(), filepath, fileSize, needUpdate).show(activity.fragmentManager, "update-dialog");
        }
    }
}
