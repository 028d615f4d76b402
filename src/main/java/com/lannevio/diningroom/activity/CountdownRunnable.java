/*
 * Background countdown for resending a verification code, which drives CountdownHandler through
 * the activity's uiHandler.
 */
package com.lannevio.diningroom.activity;

class CountdownRunnable implements Runnable {
	final DininglShopOrderActivity activity;

	CountdownRunnable(DininglShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The countdown starts at 65 and stops once status reaches 1, posting 64 ticks one second
		// apart; afterwards it clears verifying and posts message 1 to restore the button.
		activity.status = 65;
		while (true) {
			if (activity.status <= 1)
				break;
			activity.uiHandler.sendEmptyMessage(0);
			activity.status -= 1;
			try {
				Thread.currentThread();
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		activity.verifying = false;
		activity.uiHandler.sendEmptyMessage(1);
	}
}
