/*
 * Rebuilds the order info screen by calling initViews on each message, whatever its what value.
 */
package com.lannevio.smallshop.activity;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final SmallShopOrderInfoActivity activity;
	RefreshHandler(SmallShopOrderInfoActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		activity.initViews();
	}
	
}
