/*
 * Started, unbound service that, when created, registers an AppSettings receiver for the system
 * minute tick and starts two Timer schedules, each running on its own Timer thread rather than the
 * main thread.
 */
package com.lannevio.hs114_p.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.lannevio.hs114_p.common.ServiceHelper;
import com.lannevio.hs114_p.receiver.AppSettings;
import com.lannevio.hs114_p.util.LogUtil;

import java.util.Timer;

public class HS114PService extends Service{

	@Override
	public IBinder onBind(Intent arg0) {
		
		// Returning null means clients cannot bind; the service works only by being started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.logError("HS114PService start...");
		ServiceHelper.settings = new AppSettings();
		IntentFilter timeChanges = new IntentFilter(Intent.ACTION_TIME_TICK);
		registerReceiver(ServiceHelper.settings, timeChanges); 
		//处理订单更新
		Timer orderTimer = new Timer();
		// First order update runs 2 minutes after creation, then every 3 minutes.
		orderTimer.schedule(new OrderUpdateTask(this), 2*60*1000, 3*60*1000);
		Timer syncTimer = new Timer();
		// Background sync runs 5 seconds after creation, then once an hour.
		syncTimer.schedule(new BackgroundSyncTask(this),5*1000,60*60*1000);
	}
	 
}
