/*
 * Handles the reply to a verification-code request as plain text rather than JSON. "0" shows a
 * failure toast, "1" starts the resend countdown, and any other text is shown to the user as is.
 */
package com.hs114.me.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class SendCodeCallback extends RequestTask {

    final UpdateTelActivity activity;

    protected SendCodeCallback(UpdateTelActivity activity, Bundle paremeter, boolean showProgressDialog, String url) {
        super(paremeter, showProgressDialog, url);
        this.activity = activity;
    }

    @Override
    protected void onResult(String rawResult) {
        if (rawResult.equals("0")) {
            DisplayUtils.showToast("验证码发送失败请重新发送");
        } else if (rawResult.equals("1")) {
            DisplayUtils.showToast("验证码发送成功");
            // counting is set before the countdown thread starts; UpdateTelCountdownTask clears it
            // when the countdown ends.
            activity.counting = true;
            new Thread(activity.countdownTask).start();
        } else {
            DisplayUtils.showToast(rawResult);
        }
    }

}
