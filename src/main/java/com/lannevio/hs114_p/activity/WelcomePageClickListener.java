/*
 * Start-button handler that stores the welcome-shown flag with a synchronous commit, so later
 * launches of HelloActivity skip the pages, and then opens MainActivity.
 */
package com.lannevio.hs114_p.activity;

import android.view.View;

import com.lannevio.hs114_p.util.PreferencesHelper;

class WelcomePageClickListener implements View.OnClickListener
	{
		WelcomePageClickListener(HelloPagerAdapter hpAdapter){
			this.adapter = hpAdapter;
		}

		@Override
		public void onClick( View v) {
			
			PreferencesHelper.getVarsPrefs().edit().putBoolean(HelloActivity.welcomeScreenShownKey, true).commit();
			
			adapter.activity.goToMain();
		}

		final HelloPagerAdapter adapter;
	}
