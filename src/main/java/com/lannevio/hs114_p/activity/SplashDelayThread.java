/*
 * Runs off the UI thread, waits two seconds, then opens HelloActivity and finishes the splash
 * screen.
 */
package com.lannevio.hs114_p.activity;

import android.content.Intent;

class SplashDelayThread extends Thread {
	final SplashPageActivity activity;
	SplashDelayThread(SplashPageActivity a) {
        this.activity = a;
    }
	@Override
	public void run() {
		boolean Boolean = true;
		while (Boolean) {
			try {
				sleep(2000);
				// If sleep is interrupted, the flag stays true and the loop sleeps a full two
				// seconds again.
				Boolean = false;
				activity.startActivity(new Intent(activity.getContext(),
						HelloActivity.class));
				activity.finish();
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}

	}
}
