/*
 * Hands every broadcast it receives, with its context and intent, straight to
 * ServiceHelper.ensureServicesRunning and does nothing else itself.
 */
package com.lannevio.hs114_p.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lannevio.hs114_p.common.ServiceHelper;

/**
 * 每分钟（ACTION_TIME_TICK）检查一次后台服务，停了就重新启动。
 */
public class AppSettings extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ServiceHelper.ensureServicesRunning(context, intent);
	}
}
