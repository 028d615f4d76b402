/*
 * Opens the push socket for a SocketService. On success it sets connected and running before
 * scheduling a read task and a write task on two Timers, so their first runs see the flags set;
 * each runs after 1 second and then every 30 seconds on the same socket. A connect failure closes
 * any partial socket and hands off to service.reconnect, which waits and starts a fresh thread of
 * this class.
 */
package com.lannevio.hs114_p.service;

import java.io.IOException;
import java.net.Socket;
import java.util.Timer;

public class SocketConnectThread extends Thread {
	final SocketService service;
	
	public SocketConnectThread(SocketService service){
		this.service = service;
	}
	
	@Override
	public void run() {

		try {
			service.socket = new Socket(service.serverHost, service.serverPort);
			if (service.socket.isConnected()) {
				service.connected = true;
				service.running = true;
				//开始读取服务器数据
				Timer readTimer = new Timer();
				Timer writeTimer = new Timer();
				SocketReadTask readTask = new SocketReadTask(service,service.socket);
				SocketWriteTask writeTask = new SocketWriteTask(service,service.socket); 
				readTimer.schedule(readTask,1000 ,30*1000);
				writeTimer.schedule(writeTask,1000,30*1000);
			} else {
				service.reconnect();
			}
		} catch (IOException e1) { 
			try {
				if (service.socket != null) {
					service.socket.close();
				}
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			service.reconnect(); 
		}
	}
}
