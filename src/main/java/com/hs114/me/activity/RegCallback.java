/*
 * Handles the registration reply. A blank reply shows a toast. Otherwise the JSON is read as a
 * MessageModel and its result code is matched against 000, 001 and 002.
 */
package com.hs114.me.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.StringUtils;

/**
 * 注册请求回调
 */
public class RegCallback extends RequestTask
{

	public RegCallback(RegActivity activity, Bundle requestData,
			String loadingMessage)
	{
		super(requestData, loadingMessage);

		this.activity = activity;
	}

	final RegActivity activity;

	/**
	 * 处理注册结果
	 */
	@Override
	protected void onResult(String jsonResult)
	{

		if (StringUtils.isBlank(jsonResult))
		{
			DisplayUtils.showToast("");
		}
		else
		{

			Gson gson = new Gson();
	    	
    		// The comparisons call equals on resultCode, so the model must carry a result code. A
    		// code outside the three handled values shows nothing.
    		String resultCode = gson.fromJson(jsonResult,MessageModel.class).getResultCode();
    		if(resultCode.equals("000"))
    		{
    			DisplayUtils.showToast("");
    			// The toast is queued before onRegSuccess runs.
    			this.activity.onRegSuccess();
    		}
    		else if(resultCode.equals("001"))
    		{
    			DisplayUtils.showToast("邀请码不存在");
    		}
    		else if(resultCode.equals("002"))
    		{
    			DisplayUtils.showToast("用户已经存在请登录");
    		}
		}

	}

}
