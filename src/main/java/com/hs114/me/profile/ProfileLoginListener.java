/*
 * Handles clicks on the login area before user info loads. It opens LoginActivity with request
 * code 4, whose result the profile fragment handles.
 */
package com.hs114.me.profile;

import android.content.Intent;
import android.view.View;

import com.hs114.me.activity.LoginActivity;

class ProfileLoginListener implements View.OnClickListener {
	final ProfileFragment profile;

	ProfileLoginListener(ProfileFragment profileFragment) {
		this.profile = profileFragment;
	}

	@Override
	public void onClick(View view) {
		this.profile.startActivityForResult(new Intent(this.profile.activity, LoginActivity.class), 4);
	}
}
