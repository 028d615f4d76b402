package com.lannevio.hs114_p.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.io.IOException;
import java.net.Socket;

public class SocketService extends Service{
	
	Socket socket ;
	boolean connected = false;
	boolean running = false;
	String userTel=""; 

	private void resetState(){
		connected = false;
		running = true;
	}
	Handler toastHandler = new ToastHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onDestroy() {
		connected = false;
		running =false;
		if(socket !=null){
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		if(!connected){
			//连接服务器
			connectThread =new SocketConnectThread(this);
			connectThread.start();
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	String serverHost = "203.0.113.10";
	int serverPort = 1024;
	SocketConnectThread connectThread;

	final void reconnect() {
		resetState();
		try {
			Thread.sleep(30*1000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		connectThread =new SocketConnectThread(this);
		connectThread.start();
		
	}
	 
}
