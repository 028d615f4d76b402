/*
 * Runnable that drives the resend-code countdown by posting Messages to a Handler from a
 * background thread. It sends one what = 0 message per second carrying the seconds left, then a
 * single what = 1 message when the countdown is done.
 */
package com.lannevio.hs114_p.util;

import android.os.Handler;
import android.os.Message;

/**
 * 显示验证码倒计时的任务
 */
public class CodeCountdownTask implements Runnable {
	
	private boolean sending;
	
	private Handler handler;
	
	public CodeCountdownTask(boolean sending, Handler handler) {
		this.sending = sending;
		this.handler = handler;
	}

	@Override
	public void run() {

		// i counts from 65 down to 2, sending a message and sleeping for each value, so 64 tick
		// messages go out over about 64 seconds; at i = 1 the loop breaks.
		for (int i = 65; ; i--) {
			Message msg = new Message();
			
			msg.arg1 = i;
			
			if (i > 1) {
				msg.what = 0;
				handler.sendMessage(msg); // send message
				
				try {	// sleep 1 second
					// An interrupt is only logged, and the loop carries on with the next tick.
					Thread.currentThread().sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else { // end
				break;
			}
		}
		
		sending = false;
		// 倒计时结束
		Message msg = new Message();
		// The closing message has what = 1 and arg1 = 1, which tells the handler that the
		// countdown is over.
		msg.arg1 = 1;
		msg.what = 1;
		handler.sendMessage(msg);
	}
	
}
