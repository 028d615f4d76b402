/*
 * Runnable that shows a short toast through the application instance, so it can be posted to the
 * main thread.
 */
package com.lannevio.hs114_p.util;

import android.widget.Toast;

import com.lannevio.hs114_p.HS114_PApplication;

class MessageToastTask implements Runnable {
	private final String message;

	MessageToastTask(final String message) {
		this.message = message;
	}

	@Override
	public void run() {
		// The marker "ErrorResponse" is shown as a network error message instead of being shown as
		// is. A null message throws here.
		if (message.equals("ErrorResponse")) {
			Toast.makeText(HS114_PApplication.getInstance(), "网络异常", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(HS114_PApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
		}
	}
}
