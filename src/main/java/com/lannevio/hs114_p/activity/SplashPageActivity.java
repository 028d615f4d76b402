/*
 * Shows the splash layout and starts a SplashDelayThread that is given this activity and handles
 * what comes next.
 */
package com.lannevio.hs114_p.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.R;

public class SplashPageActivity
extends
BaseActivity
{
	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.splash_page);
		
		SplashDelayThread thread = new SplashDelayThread(this);
		thread.start();
	}
}
