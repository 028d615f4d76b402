/*
 * Runs on the handler's thread and jumps the banner pager to the index in arg1, without the
 * smooth-scroll animation.
 */
package com.lannevio.smallshop.activity;

import android.os.Handler;
import android.os.Message;

class PageChangeHandler extends Handler {

	final SShopActivity activity;
	
	PageChangeHandler(SShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int pos = msg.arg1;
        activity.adPager.setCurrentItem(pos, false);
	}

}
