/*
 * Timer task that reads one push message from the shared socket per run and hands it to
 * PushResultHandler; on a read failure it clears the service flags, closes the socket, cancels
 * itself and calls reconnect.
 */
package com.lannevio.hs114_p.service;

import com.lannevio.hs114_p.util.DateUtil;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PushResultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.TimerTask;

class SocketReadTask extends TimerTask {
	final SocketService service;
	Socket socket  = null; 
	public SocketReadTask(SocketService service2, Socket socket){
		this.service = service2;
		this.socket = socket;
	}
	@Override
	public void run() {
		if(service.running ){
			InputStream inputStream;
			try {
				inputStream = socket.getInputStream();
				byte[] buffer = new byte[100];
				// A single read of at most 100 bytes; it blocks until data arrives, and because a
				// Timer runs its tasks on one thread, later runs wait behind it.
				inputStream.read(buffer);
				// Bytes the read did not fill stay zero; trim strips them because it removes every
				// character at or below a space.
				String readString = new String(buffer,"UTF-8").trim();
				LogUtil.logError("------------->>socket结果"+DateUtil.currentTime());
				String[] ss =readString.split(",");
				// Only text with a comma is handled, e.g. "a,b" splits into two fields; text
				// without one is dropped.
				if(ss.length>=2){
					PushResultHandler resultHandler = new PushResultHandler(service.getApplicationContext());
					resultHandler.handlePushResult(ss, readString);
				}
			} catch (IOException e) {
				service.running = false;
				service.connected = false;
				try {
				if (socket != null)socket.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				// cancel stops this task's future runs, so only the tasks made by the next connect
				// keep reading.
				cancel();
				service.reconnect();
			}
		}
	}
}
