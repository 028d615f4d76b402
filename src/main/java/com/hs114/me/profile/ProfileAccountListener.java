/*
 * Handles clicks on the login area once user info has loaded. Users with an invite code go to the
 * account center; others get a register action and the login screen.
 */
package com.hs114.me.profile;

import android.content.Intent;
import android.view.View;

import com.hs114.me.activity.AccountCenterActivity;
import com.hs114.me.activity.LoginActivity;
import com.lannevio.hs114_p.util.AuthHelper;

class ProfileAccountListener implements View.OnClickListener {
    final ProfileInfoCallback infoCallback;

    ProfileAccountListener(ProfileInfoCallback profileInfoCallback) {
        this.infoCallback = profileInfoCallback;
    }

    @Override
    public void onClick(View view) {
        boolean isLoggedIn = true;
        // ProfileInfoCallback sets hasInviteCode. When it is true but AuthHelper reports no login,
        // the click does nothing.
        if (this.infoCallback.profile.hasInviteCode) {
            if (!AuthHelper.isLoggedIn()) {
                isLoggedIn = false;
            }
            if (isLoggedIn) {
                this.infoCallback.profile.startActivityForResult(new Intent(this.infoCallback.activity, AccountCenterActivity.class), 110);
                return;
            }
            return;
        }
        // The register action is swapped in before LoginActivity opens with request code 4, whose
        // result ProfileFragment handles.
        this.infoCallback.profile.actionBar.hideLeftActions();
        this.infoCallback.profile.actionBar.setRightTextAction("注册", new ProfileInviteLoginListener(this));
        this.infoCallback.profile.startActivityForResult(new Intent(this.infoCallback.activity, LoginActivity.class), 4);
    }
}
