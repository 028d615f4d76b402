/*
 * Worker thread that downloads the package at UpdateService.apkUrl into UpdateFileManager.apkFile
 * and reports to the service's updateHandler: what 1 when a positive byte count comes back, what 0
 * when downloadFile throws for any reason.
 */
package com.lannevio.hs114_p.service;

import android.os.Message;

import com.lannevio.hs114_p.util.UpdateFileManager;

class DownloadThread extends Thread {
	final UpdateService service;
	DownloadThread(UpdateService sService){
		this.service = sService;
	}
	@Override
	public void run() {
		Message message = new Message();
		try {
			long downloadSize = service.downloadFile(UpdateService.apkUrl, UpdateFileManager.apkFile.toString());
			if(downloadSize > 0){
			    message.what = 1;
			    service.updateHandler.sendMessage(message);							
			}
		} catch (Exception e) {
			e.printStackTrace();
			message.what = 0;
			service.updateHandler.sendMessage(message);
		}
	}
}
