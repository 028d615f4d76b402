/*
 * Background loop that, while running stays true and autoScrolling is set, sends the current page
 * index to the handler and then calls autoScroll.
 */
package com.lannevio.smallshop.activity;

class AutoPlayRunnable implements Runnable {
	final ShopIntroduceActivity activity;

	AutoPlayRunnable(ShopIntroduceActivity activity) {
		this.activity = activity;
	}

	public void run() {
		while (activity.running) {
			// autoScrolling is cleared while the user drags the banner, which pauses these sends
			// until the touch ends.
			if (activity.autoScrolling) {
				// 发送消息
				activity.autoScrollHandler.sendEmptyMessage(activity.currentPage
						.get());
				activity.autoScroll();
			}
		}
	}

}
