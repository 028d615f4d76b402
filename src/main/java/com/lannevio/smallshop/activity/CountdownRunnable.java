/*
 * Background countdown that lowers requestFlag once a second and posts a label update on each
 * tick. At the end it clears codeSending and tells the handler to restore the button.
 */
package com.lannevio.smallshop.activity;

class CountdownRunnable implements Runnable {
	final SmallShopOrderActivity activity;

	CountdownRunnable(SmallShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.requestFlag = 65;
		// The count starts at 65 and stops at 1, so the loop runs 64 times, about 64 seconds.
		while (activity.requestFlag > 1) {
			activity.handler.sendEmptyMessage(0);
			activity.requestFlag--;
			try {
				Thread.currentThread();
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
		activity.codeSending = false;
		activity.handler.sendEmptyMessage(1);
	}

}
