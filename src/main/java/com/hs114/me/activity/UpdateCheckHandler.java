/*
 * Shows an alert asking the user to check that WeChat is up to date whenever any message reaches
 * this handler, whatever its what or obj.
 */
package com.hs114.me.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class UpdateCheckHandler extends Handler
{
    UpdateCheckHandler(TopActivity activity)
    {
        super();
        this.activity = activity;
    }

    final TopActivity activity;

    @Override
    public void handleMessage(Message msg)
    {

        // The dialog is built from the activity's context on the handler's thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.getContext());
        builder.setTitle("");
        builder.setMessage("请检测您的微信是否是最新版本");
        builder.show();
    }
}
