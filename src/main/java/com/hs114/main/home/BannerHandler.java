/*
 * Moves the home banner pager to the page index carried in a message's arg1, jumping without the
 * scroll animation.
 */
package com.hs114.main.home;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
	
	final HomeFragment homeFragment;

	BannerHandler(HomeFragment f){
		super();
		this.homeFragment = f;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		int currentIndex = (int)msg.arg1;
		homeFragment.advertPager.setCurrentItem(currentIndex, false);
	}
	
	
	
	
	
}
