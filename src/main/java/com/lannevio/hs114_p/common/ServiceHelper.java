/*
 * Static helpers for keeping the app's two background services running and for checking
 * connectivity. ensureServicesRunning starts whichever of HS114PService and KeeperService the
 * system does not list as running. isNetworkConnected reports whether any network is currently
 * connected.
 */
package com.lannevio.hs114_p.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lannevio.hs114_p.receiver.AppSettings;
import com.lannevio.hs114_p.service.HS114PService;
import com.lannevio.hs114_p.service.KeeperService;
import com.lannevio.hs114_p.util.LogUtil;

import java.util.List;

public class ServiceHelper {

    public static boolean enabled = true;
    public static AppSettings settings = null;

    public static void ensureServicesRunning(Context ctx, Intent intent) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, not just the first few.
        List<ActivityManager.RunningServiceInfo> serviceInfos = am.getRunningServices(Integer.MAX_VALUE);
        boolean startHS114PService = true;
        boolean startKeeperService = true;

        for (ActivityManager.RunningServiceInfo serviceInfo : serviceInfos) {
            // Services are matched by hard-coded class names, which must equal the service
            // classes' full names. If they drift apart, the services are never found and
            // startService runs on every call.
            if (serviceInfo.service.getClassName().equals("com.lannevio.hs114_p.service.HS114PService"))
                startHS114PService = false;
            else if (serviceInfo.service.getClassName().equals("com.lannevio.hs114_p.service.KeeperService"))
                startKeeperService = false;
            // Stops scanning once both services have been found.
            if (startHS114PService == false && startKeeperService == false)
                break;
        }
        // Only a service missing from the list is started, so a service already running is left
        // alone.
        if (startHS114PService == true) {
            LogUtil.logError("Restart HS114PService....");
            ctx.startService(new Intent(ctx, HS114PService.class));
        }
        if (startKeeperService == true) {
            LogUtil.logError("Restart KeeperRunning....");
            ctx.startService(new Intent(ctx, KeeperService.class));
        }
    }
    

	/**
	 * Returns true as soon as any network reports CONNECTED. A missing connectivity manager, a
	 * null list or no connected entry gives false.
	 */
	public static boolean isNetworkConnected(Context ctx)
	{		
		 ConnectivityManager conn=(ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		 if(null != conn)
		 {
			 NetworkInfo[] infos= conn.getAllNetworkInfo();
			 if(null != infos)
			 {
				 for(int i=0;i<infos.length;i++)
				 {
					 if(infos[i].getState()==NetworkInfo.State.CONNECTED)
						 return true;
				 }
			 }
		 }
		 return false;
	}
	
}
