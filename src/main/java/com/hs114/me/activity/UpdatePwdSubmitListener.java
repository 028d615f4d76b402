/*
 * Validates the change-password form and submits it. The old password must equal the one stored in
 * preferences, and the trimmed new one must be 6 to 16 characters long and equal the confirmation.
 * Only then is a request with FunctionID "60011", the stored phone number and the new password
 * sent through UpdatePwdCallback with a progress dialog.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.view.View;

import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.PreferencesHelper;

class UpdatePwdSubmitListener implements View.OnClickListener {

    final UpdatePwdActivity activity;

    UpdatePwdSubmitListener(UpdatePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        String currentUserPwd = PreferencesHelper.getVarsPrefs().getString("correntUserPwd", "");
        if (activity.oldPwdInput.getText().toString().trim().equals(currentUserPwd)) {
            String newPwd = activity.newPwdInput.getText().toString().trim();
            // The bounds are inclusive: 6 and 16 characters pass, while a 5-character password
            // such as "abcde" is rejected.
            if (newPwd.length() < 6 || newPwd.length() > 16) {
                DisplayUtils.showToast("密码长度不达标");
                return;
            }
            if (!newPwd.equals(activity.confirmPwdInput.getText().toString().trim())) {
                DisplayUtils.showToast("两次输入的密码不一致");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("FunctionID", "60011");
            bundle.putString("Tel", PreferencesHelper.getVarsPrefs().getString("correntUserTel", ""));
            bundle.putString("Pass", newPwd);
            activity.executeTask(new UpdatePwdCallback(activity, bundle, true, "http://203.0.113.10:8099/Users.aspx"));
        } else {
            DisplayUtils.showToast("您输入的密码不正确");
        }
    }

}
