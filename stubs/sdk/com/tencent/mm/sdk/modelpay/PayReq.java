// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq (no registry serves the SDK):
// the pay request the app signs and hands to IWXAPI.sendReq (which never pays: see WXAPIFactory).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;
}
