/*
 * Applies the user-info reply to ProfileFragment. On result code "000" it loads the avatar from
 * the server path in the message field. If messagesTime holds an invite code, it shows the code
 * and hides all actions; otherwise it offers registration.
 */
package com.hs114.me.profile;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.StringUtils;

public class ProfileInfoCallback extends RequestTask {
	final ProfileFragment profile;

	protected ProfileInfoCallback(ProfileFragment userInfoFragment, Bundle bundle, boolean z, String str) {
		super(bundle, z, str);
		this.profile = userInfoFragment;
	}

	@Override
	protected void onResult(String str) {
		super.onResult(str);
		LogUtil.logError("---->>" + str);
		MessageModel messageModel = new Gson().fromJson(str, MessageModel.class);
		// Any other code leaves the fragment unchanged, including the login area's click handler.
		if (messageModel.getResultCode().equals("000")) {
			String message = messageModel.getMessage();
			ImageLoaderUtils.displayImage(this.profile.avatarView, "http://203.0.113.10:8099/" + message);
			String inviteCode = messageModel.getMessagesTime();
			if (!StringUtils.isBlank(inviteCode)) {
				this.profile.inviteCodeText.setText("邀请码:" + inviteCode);
				this.profile.inviteCodeText.setVisibility(View.VISIBLE);
				// The code is saved under "YQCode" with commit, which writes synchronously on this
				// thread.
				PreferencesHelper.getVarsPrefs().edit().putString("YQCode", inviteCode).commit();
				this.profile.hasInviteCode = true;
				this.profile.actionBar.hideAllActions();
			} else {
				this.profile.hasInviteCode = false;
				this.profile.actionBar.hideLeftActions();
				this.profile.actionBar.setRightTextAction("注册", new ProfileInviteRegListener(this));
			}
			// Both branches send later login-area clicks to ProfileAccountListener, which reads
			// the hasInviteCode value set just above.
			this.profile.loginLayout.setOnClickListener(new ProfileAccountListener(this));
		}

	}
}
