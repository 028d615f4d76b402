/*
 * Shows a chooser dialog for the avatar. The positive button goes to ProfileCameraListener and the
 * negative one to ProfileAlbumListener, and both receive this listener.
 */
package com.hs114.me.profile;

import android.app.AlertDialog;
import android.view.View;

class ProfileAvatarListener implements View.OnClickListener {
    final ProfileFragment profile;

    ProfileAvatarListener(ProfileFragment profileFragment) {
        this.profile = profileFragment;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(this.profile.activity).setTitle("请选择：").setPositiveButton("拍照", new ProfileCameraListener(this)).setNegativeButton("相册", new ProfileAlbumListener(this)).show();
    }
}
