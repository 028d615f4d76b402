/*
 * Register action installed by ProfileInfoCallback when no invite code is returned. It opens
 * RegActivity with request code 5 from the profile fragment.
 */
package com.hs114.me.profile;

import android.content.Intent;
import android.view.View;

import com.hs114.me.activity.RegActivity;

class ProfileInviteRegListener implements View.OnClickListener {
    final ProfileInfoCallback infoCallback;

    ProfileInviteRegListener(ProfileInfoCallback profileInfoCallback) {
        this.infoCallback = profileInfoCallback;
    }

    @Override
    public void onClick(View view) {
        this.infoCallback.profile.startActivityForResult(new Intent(this.infoCallback.activity, RegActivity.class), 5);
    }
}
