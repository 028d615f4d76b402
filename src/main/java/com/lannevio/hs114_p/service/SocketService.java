/*
 * Started service that owns the push socket and the flags shared by the connect thread and the
 * read and write tasks. onStartCommand launches the first SocketConnectThread; any failure path
 * calls reconnect, which starts a new one after 30 seconds, and onDestroy ends the cycle.
 */
package com.lannevio.hs114_p.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.lannevio.hs114_p.util.HttpClient;

import java.io.IOException;
import java.net.Socket;

public class SocketService extends Service{
	
	Socket socket ;
	/**
	 * volatile because the connect thread and both Timer threads read and write these flags
	 * without a lock.
	 */
	volatile boolean connected = false;
	volatile boolean running = false;
	/**
	 * destroyed and reconnecting are only read or written inside synchronized (this).
	 */
	private boolean destroyed = false;
	private boolean reconnecting = false;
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
		// Marking destroyed first makes any later or still sleeping reconnect return; closing the
		// socket afterwards makes a blocked read fail.
		synchronized (this) {
			destroyed = true;
			connected = false;
			running =false;
		}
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
		
		// connectThread stays non-null after the first start, so repeated start requests never
		// open a second connection.
		if(!connected && connectThread == null){
			//连接服务器
			connectThread =new SocketConnectThread(this);
			connectThread.start();
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	// 地址取自服务器设置 hs114.server 的主机（推送端口可由 hs114.push.port 设置）
	String serverHost = java.net.URI.create(HttpClient.toServer("tcp://203.0.113.10:1024")).getHost();
	/**
	 * Integer.getInteger reads a JVM system property and falls back to 1024 when it is absent or
	 * not an integer.
	 */
	int serverPort = Integer.getInteger("hs114.push.port", 1024);
	SocketConnectThread connectThread;

	final void reconnect() {
		synchronized (this) {
			// When the read and write tasks fail together, only the first caller gets past this
			// check.
			if (destroyed || reconnecting) {
				return;
			}
			reconnecting = true;
			resetState();
		}
		try {
			// The wait runs on the caller's thread outside the lock, so onDestroy is not held up
			// by it and is rechecked afterwards.
			Thread.sleep(30*1000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		synchronized (this) {
			reconnecting = false;
			if (destroyed) {
				return;
			}
			connectThread =new SocketConnectThread(this);
			connectThread.start();
		}
		
	}
	 
}
