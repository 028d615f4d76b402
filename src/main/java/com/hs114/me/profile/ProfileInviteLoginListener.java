/*
 * Register action installed by ProfileAccountListener. It opens RegActivity with request code 5
 * from the profile fragment, reached through the account listener's info callback.
 */
package com.hs114.me.profile;

import android.content.Intent;
import android.view.View;

import com.hs114.me.activity.RegActivity;

class ProfileInviteLoginListener implements View.OnClickListener {
    final ProfileAccountListener accountListener;

    ProfileInviteLoginListener(ProfileAccountListener profileAccountListener) {
        this.accountListener = profileAccountListener;
    }

    @Override
    public void onClick(View view) {
        this.accountListener.infoCallback.profile.startActivityForResult(new Intent(this.accountListener.infoCallback.activity, RegActivity.class), 5);
    }
}
