/*
 * Handles the server reply to a complaint: the body is parsed with Gson as a MessageModel, and a
 * thank-you toast appears only for result code 000.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 投诉提交返回
 */
public class ComplaintSubmitCallback extends RequestTask {
    final OrderInfoActivity orderActivity;

    protected ComplaintSubmitCallback(final OrderInfoActivity activity, final Bundle parameters, final boolean showDialog, final String url) {
        super(parameters, showDialog, url);
        orderActivity = activity;
    }

    @Override
    protected void onResult(final String s) {
        MessageModel message = new Gson().fromJson(s, MessageModel.class);
        // A null parse result or any other code falls through silently, with no message shown.
        if (message != null && "000".equals(message.getResultCode())) {
            DisplayUtils.showToast("提交成功，我们会及时处理，为您造成不便请原谅！");
        }
    }
}
