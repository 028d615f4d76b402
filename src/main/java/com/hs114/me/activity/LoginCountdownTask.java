/*
 * Background loop that drives the resend-code countdown shown on LoginActivity through its
 * countdownHandler.
 */
package com.hs114.me.activity;

class LoginCountdownTask implements Runnable {
	final LoginActivity activity;

	LoginCountdownTask(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void run() {
		this.activity.countdownSeconds = 65;
		// It starts at 65 and stops once the value reaches 1, giving 64 tick messages about a
		// second apart; the handler reads the field when it runs, not when the tick was sent.
		while (this.activity.countdownSeconds > 1) {
			this.activity.countdownHandler.sendEmptyMessage(0);
			this.activity.countdownSeconds = this.activity.countdownSeconds - 1;
			try {
				Thread.currentThread();
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		this.activity.countingDown = false;
		this.activity.countdownHandler.sendEmptyMessage(1);
	}
}
