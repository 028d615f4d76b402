// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp (no registry serves the SDK):
// the response WeChat hands back through IWXAPI.handleIntent. getType() is the command type
// (2 share, 5 pay); errCode 0 ok, -1 failed, -2 cancelled, -4 denied.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

	public int errCode;

	public abstract int getType();
}
