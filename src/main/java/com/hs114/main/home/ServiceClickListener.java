/*
 * Opens the call-service dialog with the home fragment's context and fragment manager when the
 * service icon is tapped.
 */
package com.hs114.main.home;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class ServiceClickListener implements View.OnClickListener {
	final HomeFragment homeFragment;

	ServiceClickListener(HomeFragment f) {
		this.homeFragment = f;
	}
	
	@Override
	public void onClick(View v) {
		AuthHelper.showCallServiceDialog(homeFragment.context, homeFragment.getFragmentManager());
	}
}
