/*
 * Started service that, on every start request, creates a new AppSettings, stores it in the shared
 * static ServiceHelper.settings field and registers it for the time tick, the same setup
 * HS114PService does once in onCreate.
 */
package com.lannevio.hs114_p.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.lannevio.hs114_p.common.ServiceHelper;
import com.lannevio.hs114_p.receiver.AppSettings;
import com.lannevio.hs114_p.util.LogUtil;

public class KeeperService extends Service{

	@Override
	public IBinder onBind(Intent arg0) {
		
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		LogUtil.logError("KeeperService start...");
		ServiceHelper.settings = new AppSettings();
		IntentFilter timeChanges = new IntentFilter(Intent.ACTION_TIME_TICK);
		// ACTION_TIME_TICK reaches only receivers registered at runtime, so a manifest declaration
		// would never receive it.
		registerReceiver(ServiceHelper.settings, timeChanges); 
		
		return super.onStartCommand(intent, flags, startId);
	}
	 
}
