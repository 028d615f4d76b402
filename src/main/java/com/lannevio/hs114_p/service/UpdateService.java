/*
 * Started service that downloads an update package. onStartCommand reads the app name and URL from
 * the intent, checks that UpdateFileManager prepared the file and storage is mounted, shows a
 * progress notification, then starts DownloadThread. That thread calls downloadFile, which streams
 * the response into the file and refreshes the progress view, and UpdateHandler posts the done or
 * failed notice and stops the service. The notification fields are shared state among these three
 * types.
 */
package com.lannevio.hs114_p.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.HttpClient;
import com.lannevio.hs114_p.util.NotificationHelper;
import com.lannevio.hs114_p.util.UpdateFileManager;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {

    NotificationManager notificationManager;
    Notification notification; 
	String appName; 
	/**
	 * static so DownloadThread can read it; every start request overwrites it.
	 */
	static String apkUrl;
	PendingIntent contentIntent;
	private RemoteViews progressView;
    public long downloadFile(String urlString, String fileName) throws Exception{
    	int totalBytes = 0;
		URL url = new URL(HttpClient.toServer(urlString));
		HttpURLConnection connection = (HttpURLConnection)url.openConnection();
		connection.setConnectTimeout(10000); //设置连接地址超时时间
		connection.setReadTimeout(10000); //设置读写时间
		int totalSize = connection.getContentLength();
		InputStream inputStream = null;
		OutputStream outputStream = null;
		byte[] buffer = new byte[1024];
		int length = -1;
		int preProgress = 0;  
		// Only 404 is rejected here; the exception reaches DownloadThread, which posts the failure
		// message.
		if(connection.getResponseCode() == 404){    
			throw new Exception("fail!");    
		}    
    
		inputStream = connection.getInputStream();
		// false truncates any file left from an earlier download.
		outputStream = new FileOutputStream(fileName, false);
		while((length = inputStream.read(buffer)) != -1){
			outputStream.write(buffer, 0, length);
			totalBytes += length;
			// Progress shows in 3% steps: the first chunk shows 3%, then it steps up when the real
			// percentage is at least 3 above the shown value. With totalSize 1000, after 60 bytes
			// the percent is 6 and 6 - 3 >= 3, so 6% is shown.
			if(preProgress == 0
					|| ((long) totalBytes * 100 / totalSize) - 3 >= preProgress){
				preProgress +=3;
				progressView.setTextViewText(R.id.tv_config, new StringBuilder().append(preProgress).append("%").toString());
				progressView.setProgressBar(R.id.pb_which, 100, preProgress, false);
				notification.contentView = progressView;
				notificationManager.notify(R.layout.update_progress, NotificationHelper.withChannel(notification));
			}

		}
		if(connection != null){
			connection.disconnect();  
		}
		inputStream.close();    
		outputStream.close(); 
		// DownloadThread treats any count above zero as success.
		return totalBytes;

    } 
	final Handler updateHandler = new UpdateHandler(this);
    /*
    启动下载线程 
    */
    public void startDownload(){
    	new DownloadThread(this).start();
    } 

    /*
    在状态栏显示通知 
    */
    public void showNotification() {
    	// Must run before startDownload: downloadFile uses the notification, progressView and
    	// notificationManager set here.
    	notification = new Notification(R.drawable.logo, appName + this.getString(R.string.tip_download_apk_prompt), System.currentTimeMillis()); 
    	// Ongoing, so the notice cannot be dismissed while the download runs.
    	notification.flags = Notification.FLAG_ONGOING_EVENT;
    	progressView = new RemoteViews(getPackageName(),R.layout.update_progress);
    	progressView.setTextViewText(R.id.tv_info, appName + this.getString(R.string.tip_download_apk_prompt));
    	progressView.setTextViewText(R.id.tv_config,"0%");
    	progressView.setProgressBar(R.id.pb_which,100,0,false);    
    	notification.contentView = progressView;    	
       
        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(R.layout.update_progress,NotificationHelper.withChannel(notification));
    } 
	@Override
	public IBinder onBind(Intent intent) {
		
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The system passes a null intent when it restarts the service; with no URL to fetch it
		// stops and asks not to be restarted.
		if (intent == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		appName = intent.getStringExtra("Key_App_Name");
		apkUrl = intent.getStringExtra("Key_Down_Url");
		if (UpdateFileManager.prepareApkFile(appName) && UpdateFileManager.storageMounted) { 
			showNotification();
			startDownload();
		} else { 
			Toast.makeText(this, R.string.sdcard_is_not_available, Toast.LENGTH_SHORT).show();
			stopSelf();
		}
		return super.onStartCommand(intent, flags, startId);
	}
    
}
