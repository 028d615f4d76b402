/*
 * Moves the banner pager to the page number carried in a message's what field, so what 2 shows the
 * third page.
 */
package com.lannevio.smallshop.activity;

import android.os.Handler;
import android.os.Message;

class PageSwitchHandler extends Handler {

	final ShopIntroduceActivity activity;

	PageSwitchHandler(ShopIntroduceActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		activity.bannerPager.setCurrentItem(msg.what);
	}

}
