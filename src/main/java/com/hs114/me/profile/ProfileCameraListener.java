/*
 * Dialog choice that launches a camera app and asks it to write the photo into the head-image
 * directory. The file's path and Uri are stored on the ProfileFragment before launch, so the
 * result handling can find the photo afterwards.
 */
package com.hs114.me.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lannevio.hs114_p.HeadImagePaths;
import com.lannevio.hs114_p.util.StorageUtils;

import java.io.File;

/**
 * 拍照：照片存到头像目录，之后交给裁剪（请求码 1）
 */
class ProfileCameraListener implements DialogInterface.OnClickListener {
    final ProfileAvatarListener avatarListener;

    ProfileCameraListener(ProfileAvatarListener avatarListener) {
        this.avatarListener = avatarListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProfileFragment profile = this.avatarListener.profile;
        // The directory must exist before the camera app can write into it.
        StorageUtils.ensureDir(HeadImagePaths.headImageDir);
        File file = new File(HeadImagePaths.headImageDir, "photo.jpg");
        // A fixed file name means each new photo replaces the previous one.
        profile.photoPath = file.getAbsolutePath();
        profile.cropUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, profile.cropUri);
        profile.startActivityForResult(intent, 1);
    }
}
