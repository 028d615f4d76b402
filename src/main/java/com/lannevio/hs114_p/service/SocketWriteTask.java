/*
 * Timer task that, while the service is connected, stores the correntUserTel preference in
 * service.userTel and writes it to the socket as UTF-8 bytes with no delimiter each run; a write
 * failure clears the flags, closes the socket, cancels this task and calls reconnect.
 */
package com.lannevio.hs114_p.service;

import com.lannevio.hs114_p.util.PreferencesHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.TimerTask;

class SocketWriteTask extends TimerTask {
	final SocketService service;
	Socket socket = null; 

	public SocketWriteTask(SocketService service2, Socket socket2){
		this.service = service2;
		this.socket = socket2 ;
	}
	@Override
	public void run() {
		if(service.connected){
			service.userTel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
			try {
				OutputStream outputStream = socket.getOutputStream();
				outputStream.write(service.userTel.getBytes("UTF-8"));
				outputStream.flush();
			} catch (IOException e) {
				service.running = false;
				service.connected = false;
				try {
				if (socket != null)socket.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				cancel();
				service.reconnect(); 
			}  
		}
	}
}
