/*
 * After each edit of the phone number, drops the activity's verifyCode and enables the button once
 * isPhoneValid passes.
 */
package com.hs114.me.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 手机号输入有效时启用登录按钮
 */
class LoginPhoneWatcher implements TextWatcher {
	final LoginActivity activity;

	LoginPhoneWatcher(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Cleared before the check, so a code obtained for the earlier number is not kept.
		activity.verifyCode = null;
		if (activity.isPhoneValid()) {
			activity.enableButton();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
