// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (no registry serves the SDK):
// the request base the app fills before IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	public String transaction;
}
