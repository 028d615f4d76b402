/*
 * After each edit of the password field, recomputes pwdValid and the confirmation's match, then
 * passes both flags to updateSubmitButton.
 */
package com.hs114.me.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 支付密码输入：6位数字为有效
 */
class SetDealPwdWatcher implements TextWatcher {
	final SetDealKeyActivity activity;

	SetDealPwdWatcher(SetDealKeyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.pwdValid = s.toString().matches("\\d{6}");
		// The confirmation was last judged against the old text, so it is compared again whenever
		// this field changes.
		activity.confirmValid = s.toString().equals(activity.confirmEdit.getText().toString());
		activity.updateSubmitButton(activity.pwdValid, activity.confirmValid);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
