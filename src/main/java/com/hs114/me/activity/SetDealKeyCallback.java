/*
 * Reads the set-trade-password reply as a MessageModel and compares its result code with a fixed
 * code. On a match the screen finishes with RESULT_CANCELED, and otherwise a toast is shown.
 */
package com.hs114.me.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;

/**
 * 提交设置交易密码回调
 */
public class SetDealKeyCallback extends RequestTask
{
    protected SetDealKeyCallback(SetDealKeyActivity activity, Bundle requestData, String loadingMessage)
    {
        super(requestData, loadingMessage);

        this.activity = activity;
    }

    final SetDealKeyActivity activity;

    @Override
    protected void onResult(String jsonResult)
    {
    	Gson gson = new Gson();
    	
		String resultCode = gson.fromJson(jsonResult,MessageModel.class).getResultCode();
		if("".equals(resultCode))
		{
		    // setResult is called before finish so that the caller receives this result code.
		    this.activity.setResult(Activity.RESULT_CANCELED);
		    this.activity.finish();
		}
		else
		{
			Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
		}

    }
}
