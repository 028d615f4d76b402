/*
 * Background countdown started when a verification code is requested. It posts one tick per
 * second, then clears codeSending so the button accepts taps again.
 */
package com.hs114.main.activity;

class CountdownTask implements Runnable {
	final OrderActivity2 activity;

	CountdownTask(OrderActivity2 orderActivity2) {
		activity = orderActivity2;
	}

	@Override
	public void run() {
		this.activity.countdown = 65;
		// Starting at 65 and stopping at 1, the loop runs 64 times, so about 64 seconds pass
		// before the reset message.
		while (activity.countdown > 1) {
			this.activity.countdownHandler.sendEmptyMessage(0);
			this.activity.countdown--;
			try {
				Thread.currentThread();
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		activity.codeSending = false;
		this.activity.countdownHandler.sendEmptyMessage(1);
	}
}
