/*
 * Register action set at view creation for logged-out users. It opens RegActivity from the profile
 * fragment with request code 5.
 */
package com.hs114.me.profile;

import android.content.Intent;
import android.view.View;

import com.hs114.me.activity.RegActivity;

class ProfileRegListener implements View.OnClickListener {
	final ProfileFragment profile;

	ProfileRegListener(ProfileFragment profileFragment) {
		this.profile = profileFragment;
	}

	@Override
	public void onClick(View view) {
		this.profile.startActivityForResult(new Intent(this.profile.activity, RegActivity.class), 5);
	}
}
