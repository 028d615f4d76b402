/*
 * Reads the reset-trade-password reply as a MessageModel and compares its result code with a fixed
 * code. On a match the screen finishes with RESULT_CANCELED, and any other outcome shows a toast.
 */
package com.hs114.me.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;

/**
 * 提交重置交易密码回调
 */
public class ResetDealKeyCallback extends RequestTask
{
    protected ResetDealKeyCallback(ResetDealKeyActivity activity, Bundle requestData, String loadingMessage)
    {
        super(requestData, loadingMessage);

        this.activity = activity;
    }

    final ResetDealKeyActivity activity;

    @Override
    protected void onResult(String jsonResult)
    {
    	Gson gson = new Gson();
    	
		MessageModel message = gson.fromJson(jsonResult,MessageModel.class);
		// Gson returns a null model for an empty reply. That gives a null code here, and a null
		// code takes the toast branch.
		String resultCode = message == null ? null : message.getResultCode();
		if("".equals(resultCode))
		{
		    // The result is set before finish so that the calling activity receives it.
		    this.activity.setResult(Activity.RESULT_CANCELED);
		    this.activity.finish();
		}
		else
		{
			 Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
		}
    }
}
