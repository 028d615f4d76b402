/*
 * Handles DownloadThread's result on the handler's thread. what 1 turns the progress notification
 * into a dismissable one that opens the downloaded file with the package installer; what 0 turns
 * it into a failure notice with no action. Both cases then stop the UpdateService, and any other
 * code is ignored.
 */
package com.lannevio.hs114_p.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.NotificationHelper;
import com.lannevio.hs114_p.util.UpdateFileManager;

class UpdateHandler extends Handler {
	final UpdateService service;
	UpdateHandler(UpdateService service){
		this.service = service;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 1:
	    	Uri uri = Uri.fromFile(UpdateFileManager.apkFile);
	        Intent installFFIntent = new Intent(Intent.ACTION_VIEW);
	        installFFIntent.setDataAndType(uri, "application/vnd.android.package-archive");
	        // The install intent goes into the service so the final notification can use it as its
	        // tap action.
	        service.contentIntent = PendingIntent.getActivity(service, 0, installFFIntent, PendingIntent.FLAG_IMMUTABLE);
	        // Replacing the flags drops FLAG_ONGOING_EVENT set by showNotification, so the user
	        // can dismiss the notice.
	        service.notification.flags = Notification.FLAG_AUTO_CANCEL;
	        service.notification.setLatestEventInfo(service, service.appName , service.getString(R.string.tip_download_apk_complte), service.contentIntent);
	        // Reusing the progress notification's id replaces it instead of posting a second
	        // notice.
	        service.notificationManager.notify(R.layout.update_progress, NotificationHelper.withChannel(service.notification));
	     	service.stopSelf();
			break;
		case 0:    
			service.notification.flags = Notification.FLAG_AUTO_CANCEL;
			service.notification.setLatestEventInfo(service, service.appName, service.getString(R.string.tip_download_apk_failed), null);
			service.notificationManager.notify(R.layout.update_progress, NotificationHelper.withChannel(service.notification));
			service.stopSelf();					
			break;
			
		}		
		
	}
}
