/*
 * Dialog choice that opens the system picker for any image type; the platform returns the pick to
 * the ProfileFragment's onActivityResult.
 */
package com.hs114.me.profile;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 从相册选图，之后交给裁剪（请求码 3）
 */
class ProfileAlbumListener implements DialogInterface.OnClickListener {
    final ProfileAvatarListener avatarListener;

    ProfileAlbumListener(ProfileAvatarListener avatarListener) {
        this.avatarListener = avatarListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.avatarListener.profile.startActivityForResult(intent, 3);
    }
}
