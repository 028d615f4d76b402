/*
 * Handler that shows msg.obj as a toast through the service's application context; every message
 * it receives must carry a non-null obj.
 */
package com.lannevio.hs114_p.service;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {
	final SocketService service;
	
	ToastHandler(SocketService service){
		this.service = service;
	}
	@Override
	public void handleMessage(Message msg) {
		String message = msg.obj.toString();
		Toast.makeText(service.getApplicationContext(),message,2).show(); 
	}
}
