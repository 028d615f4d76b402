/*
 * Runs a background loop that advances the banner pager every three seconds by posting the next
 * index to the activity's loadHandler, until the thread is interrupted.
 */
package com.lannevio.smallshop.activity;

import android.os.Message;

class AutoScrollThread extends Thread {

	final SShopActivity activity;
	
	private int position = 0;
	
	AutoScrollThread(SShopActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		// 每轮都等 3 秒（没有广告时也等），界面销毁时被 interrupt 结束
		while (true) {
            if (activity.activities != null && activity.activities.size() > 0) {
                // Wraps to the current list size, so with three banners the pages go 0, 1, 2, 0.
                position %= activity.activities.size();
                Message msg = Message.obtain();
                msg.arg1 = position;
                activity.loadHandler.sendMessage(msg);
                position++;
            }
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                return;
            }
        }
	}
	
}
