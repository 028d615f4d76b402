/*
 * Runnable that shows the given message as a long-duration toast through the application instance.
 */
package com.lannevio.hs114_p.util;

import android.widget.Toast;

import com.lannevio.hs114_p.HS114_PApplication;

class ShortToastTask implements Runnable{
	
	private final String message;
	
	ShortToastTask(String message){
		this.message = message;
	}

	public void run() {
		Toast.makeText(HS114_PApplication.getInstance(), message, Toast.LENGTH_LONG).show();
	
	}
}
