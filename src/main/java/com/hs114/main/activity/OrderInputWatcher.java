/*
 * After each text change, asks the Order2Activity to check the order and submit it if valid; only
 * afterTextChanged acts, so the check sees the finished edit.
 */
package com.hs114.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入改变时检查订单是否可以提交
 */
class OrderInputWatcher implements TextWatcher {

	final Order2Activity owner;

	OrderInputWatcher(Order2Activity owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.submitIfValid();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
