/*
 * Timer task that, on every run, builds a new BackgroundSync from the service's application
 * context and starts it; HS114PService runs it on its own Timer thread every hour.
 */
package com.lannevio.hs114_p.service;

import com.hs114.order.activity.task.BackgroundSync;

import java.util.TimerTask;

class BackgroundSyncTask extends TimerTask {
	final HS114PService service ;
	BackgroundSyncTask(HS114PService service2){
		this.service = service2;
	}
	@Override
	public void run() {
		BackgroundSync backSync = new BackgroundSync(service.getApplicationContext());
		backSync.start();
	}
}
