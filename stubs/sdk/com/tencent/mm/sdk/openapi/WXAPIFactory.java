// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (no registry serves the SDK;
// sign-in, share and pay need WeChat itself). The API it makes answers as on a phone without WeChat:
// registerApp and sendReq return false and nothing is shared or paid.
// handleIntent reads a response the way WeChat hands one to the app's wxapi activities, from the
// intent's extras: "_wxapi_command_type" (int: 2 share, 5 pay) and "_wxapi_baseresp_errcode"
// (int, -1 when absent); with no command type in the intent it returns false and calls nothing.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new NoWeChatApi();
	}

	static class NoWeChatApi implements IWXAPI {

		@Override
		public boolean registerApp(String appId) {
			return false;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			Log.i("WXAPI", "stand-in: WeChat is not installed, request not sent");
			return false;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra("_wxapi_command_type")) {
				return false;
			}
			final int type = intent.getIntExtra("_wxapi_command_type", 0);
			BaseResp resp = new BaseResp() {
				@Override
				public int getType() {
					return type;
				}
			};
			resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", -1);
			handler.onResp(resp);
			return true;
		}
	}
}
