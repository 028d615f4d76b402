/*
 * Re-checks the whole order form after every edit in a watched field. While the form is valid, it
 * enables the order buttons and rebuilds orderParams from the current field values; otherwise it
 * disables both buttons.
 */
package com.hs114.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入改变时检查表单，完整时启用下单按钮并准备下单参数
 */
class FormTextWatcher implements TextWatcher {

	final BaseOrderActivity owner;

	FormTextWatcher(BaseOrderActivity owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (owner.isFormValid()) {
			owner.enableOrderButtons();
			// A new Bundle on each edit keeps values from an earlier state out of orderParams.
			owner.orderParams = new Bundle();
			owner.fillOrderParams(owner.orderParams);
		} else {
			owner.submitButton.setEnabled(false);
			owner.quickOrderButton.setEnabled(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
