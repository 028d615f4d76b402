/*
 * Receives callbacks from the WeChat SDK. onCreate builds the API handle and passes it the
 * launching intent, and the SDK then calls onResp on this activity. onResp turns the response type
 * and error code into a toast, then closes the activity whatever the outcome. Requests are
 * ignored.
 */
package com.lannevio.hs114_p.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.LogUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salary);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only the type-2 branch sets this resource id, so it stays 0 for other types.
		int result = 0;

		int type = resp.getType();
		// payment result
		if (type == 5) {
			LogUtil.logError("onPayFinish, errCode = " + resp.errCode);
			System.out.println("------------->>" + resp.errCode);
			String message;
			// Code 0 shows the success text and -2 the cancel text; any code other than 0, -2 and
			// -4 shows the unknown-error text.
			switch (resp.errCode) {
			case -2:
				message = "支付取消";
				break;
			case 0:
				message = "支付成功";
				break;
			case -4:
				message = "";
				break;
			default:
				message = "未知错误";
				break;
			}

			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		} else if (type == 2) {
			// The same codes map to string resources here, with -4 given the payment-failed text.
			switch (resp.errCode) {
			case -4:
				result = R.string.pay_failed;
				break;
			case -2:
				result = R.string.pay_app_cale;
				break;
			case 0:
				result = R.string.pay_success;
				break;
			default:
				result = R.string.pay_unkown;
			}

			Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		}

		finish();
	}
}
