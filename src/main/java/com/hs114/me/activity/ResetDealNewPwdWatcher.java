/*
 * After each edit of the new password, recomputes its own validity and the confirmation's, then
 * passes both flags to updateSubmitButton.
 */
package com.hs114.me.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 新支付密码输入：6位数字为有效
 */
class ResetDealNewPwdWatcher implements TextWatcher {
	final ResetDealKeyActivity activity;

	ResetDealNewPwdWatcher(ResetDealKeyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.newPwdValid = s.toString().matches("\\d{6}");
		// The confirmation was last judged against the old text, so it is compared again whenever
		// this field changes.
		activity.confirmPwdValid = s.toString().equals(activity.confirmPwdEdit.getText().toString());
		activity.updateSubmitButton(activity.newPwdValid, activity.confirmPwdValid);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
