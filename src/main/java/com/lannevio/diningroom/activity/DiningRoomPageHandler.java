/*
 * Handler that moves the advert pager to the page index carried in msg.arg1, jumping without
 * scroll animation because smoothScroll is false.
 */
package com.lannevio.diningroom.activity;

import android.os.Handler;
import android.os.Message;

class DiningRoomPageHandler extends Handler {
	
	final DiningRoomMainActivity activity;
	
	DiningRoomPageHandler(final DiningRoomMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {         
		int currentItem = msg.arg1 ;
		activity.advertisePager.setCurrentItem(currentItem, false);
	}

}
