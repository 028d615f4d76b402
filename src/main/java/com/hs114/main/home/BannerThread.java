package com.hs114.main.home;

import android.os.Message;

/**
 * Advances the banner every 3 seconds while adverts are loaded, until the fragment leaves its activity.
 */
class BannerThread extends Thread {
	
	final HomeFragment homeFragment;
	
	private int currentIndex = 0;
	BannerThread(HomeFragment f) {
		super();
		this.homeFragment = f;
	}
	
	@Override
	public void run() {
		
		while(homeFragment.getActivity() != null) {
		    if (homeFragment.activeModels != null && homeFragment.activeModels.size() > 0) {
		
			    // Wrapping before sending keeps the index valid even if the advert list shrank;
			    // with 4 adverts it cycles 0,1,2,3,0.
			    currentIndex = currentIndex%(homeFragment.activeModels.size());
			
			    Message msg = Message.obtain();
			    msg.arg1 = currentIndex;
			
			    homeFragment.bannerHandler.sendMessage(msg);
			
			    currentIndex++;
		    }
			//休眠
			
			try {
				// An interrupt is only logged, so it does not stop the loop.
				sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

	    }
	}
}
