/*
 * Interprets the server's reply to a login verification-code request. A reply of 0 shows a failure
 * toast, 1 shows success and starts the activity's countdownTask on a new thread, and any other
 * text is shown as a toast as it stands.
 */
package com.hs114.me.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 获取验证码请求回调
 */
public class LoginCodeCallback extends RequestTask
{

    protected LoginCodeCallback(LoginActivity activity, Bundle requestData, boolean autoHideDialog, String loadingMessage)
    {
        super(requestData, autoHideDialog, loadingMessage);

        this.activity = activity;
    }

    final LoginActivity activity;

    @Override
    protected void onResult(String jsonResult)
    {
        if(jsonResult.equals("0"))
        {
            DisplayUtils.showToast("验证码发送失败请重新发送");
        }
        else if(jsonResult.equals("1"))
        {
            DisplayUtils.showToast("验证码发送成功");
            // The flag is set before the countdown thread starts.
            activity.countingDown = true;

            Thread t = new Thread(activity.countdownTask);
            t.start();
        }
        else
        {
            DisplayUtils.showToast(jsonResult);
        }
    }

}
