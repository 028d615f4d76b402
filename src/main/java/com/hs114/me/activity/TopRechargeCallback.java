/*
 * Finishes the top-up screen only when the reply is exactly True. Any other text, including true
 * in lower case, shows an incomplete-top-up toast and keeps the screen open.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.lannevio.hs114_p.common.RequestTask;

/**
 * 充值结果回调
 */
public class TopRechargeCallback extends RequestTask
{

	protected TopRechargeCallback(TopActivity activity, Bundle requestData,
			String loadingMessage)
	{
		super(requestData, loadingMessage);

		this.activity = activity;

	}

	final TopActivity activity;

	@Override
	protected void onResult(String jsonResult)
	{
		if (jsonResult.equals("True"))
		{
			Toast.makeText(this.activity, "", 2).show();
			this.activity.finish();
		}
		else
		{
			Toast.makeText(this.activity, "充值操作未完成", 2)
					.show();
		}
	}

}
