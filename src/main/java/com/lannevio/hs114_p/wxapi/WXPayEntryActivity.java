/*
 * Shows WeChat payment results in an alert dialog. The API handle made in onCreate is reused in
 * onNewIntent, so a result that arrives while the activity is already running still reaches
 * onResp.
 */
package com.lannevio.hs114_p.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest launch before the intent is handed to
		// the SDK.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

		// payment result
		if (resp.getType() == 5) {
			// Error codes other than 0, -1 and -2 leave this empty, so the dialog then shows only
			// its title.
			String result = "";

			if (resp.errCode == 0) {
				result = "支付成功";
			}

			else if (resp.errCode == -1) {
				result = "支付失败";
			}

			else if (resp.errCode == -2) {
				result = "支付取消";
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("支付结果：\u02be");
			builder.setMessage(result);
			builder.show();
		}
	}
}
