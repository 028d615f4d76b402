/*
 * After each edit of the confirmation field, recomputes confirmPwdValid and passes both validity
 * flags to updateSubmitButton.
 */
package com.hs114.me.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 确认新支付密码输入：6位数字且与新密码一致为有效
 */
class ResetDealConfirmPwdWatcher implements TextWatcher {
	final ResetDealKeyActivity activity;

	ResetDealConfirmPwdWatcher(ResetDealKeyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: 123456 against a new password of 123456 passes, while 12345, or 123457 against
		// 123456, fails.
		activity.confirmPwdValid = s.toString().matches("\\d{6}") && s.toString().equals(activity.newPwdEdit.getText().toString());
		activity.updateSubmitButton(activity.newPwdValid, activity.confirmPwdValid);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
