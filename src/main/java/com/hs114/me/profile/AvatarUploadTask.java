/*
 * Uploads the cropped avatar as a multipart form. On success it shows the new bitmap in the
 * profile fragment's avatar view.
 */
package com.hs114.me.profile;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.MultipartUtils;
import com.lannevio.hs114_p.util.PreferencesHelper;

import java.util.HashMap;
import java.util.Map;

public class AvatarUploadTask extends RequestTask {
    final ProfileFragment profile;

    public AvatarUploadTask(ProfileFragment me, Bundle p, String url) {
        super(p, url);
        profile = me;
    }

    /**
     * Builds its own form instead of reading the constructor bundle, which ProfileFragment passes
     * as null. The fragment must set avatarFile before this task runs.
     */
    @Override
    protected String performRequest(Void... params) {
        Map<String, Object> postForm = new HashMap<String, Object>();
        postForm.put("FunctionID", "1002");
        postForm.put("tel", PreferencesHelper.getVarsPrefs().getString("correntUserTel", ""));
        postForm.put("Classify", "114001");

        Map fileForm = new HashMap<>();
        fileForm.put("head", profile.avatarFile);

        final String response = MultipartUtils.postMultipart("http://203.0.113.10:8099/UPdateImg.aspx", postForm, fileForm);
        return response;
    }

    @Override
    protected void onResult(String result) {
        // Only the exact reply "1" counts as success. The bitmap shown is the in-memory avatar
        // that was decoded before saving, not a reload of the file.
        if (result.equals("1")) {
            DisplayUtils.showToast("上传成功");
            profile.avatarView.setImageBitmap(profile.avatar);
        } else {
            DisplayUtils.showToast("上传失败");
        }
    }
}
