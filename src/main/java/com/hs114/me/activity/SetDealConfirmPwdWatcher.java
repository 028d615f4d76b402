/*
 * After each edit of the confirmation field, recomputes confirmValid and passes both flags to
 * updateSubmitButton.
 */
package com.hs114.me.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 确认支付密码输入：6位数字且与密码一致为有效
 */
class SetDealConfirmPwdWatcher implements TextWatcher {
	final SetDealKeyActivity activity;

	SetDealConfirmPwdWatcher(SetDealKeyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: 654321 against a password of 654321 passes, while 65432, or a differing six
		// digits, fails.
		activity.confirmValid = s.toString().matches("\\d{6}") && s.toString().equals(activity.pwdEdit.getText().toString());
		activity.updateSubmitButton(activity.pwdValid, activity.confirmValid);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
