/*
 * Reacts to each edit of an OrderActivity2's phone field. It decides whether verification is
 * needed, may regenerate the code, then has the owner refresh its verify row and call submitOrder.
 * A phone equal to the non-empty stored "correntUserTel" skips verification, and any other phone
 * requires it.
 */
package com.hs114.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.RandomDigits;

public class TelTextWatcher implements TextWatcher {

	private String telFilter;

    final OrderActivity2 owner;

    public TelTextWatcher(OrderActivity2 owner){
        this.owner = owner;
    }

    public TelTextWatcher(OrderActivity2 owner, String filter){
        this.owner = owner;
        telFilter = filter;
    }

	@Override
	public void afterTextChanged(Editable editable) {
		String curTel = owner.phoneEdit.getText().toString();
		String corTel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");

		// Example: while "correntUserTel" is empty, every phone requires verification; once it
		// holds a number, only typing exactly that number clears verifyRequired.
		if (corTel != null && !corTel.equals("") && curTel != null && (curTel == null || curTel.equals(corTel))){
			owner.verifyRequired = false;
		} else {
            owner.verifyRequired = true;
        }

		// Only a watcher built with the "tel" filter replaces verifyCode with a new four-digit
		// value, and it does so on every keystroke.
		if (telFilter != null && telFilter.equals("tel")){
			owner.verifyCode = RandomDigits.randomDigits(4);
		}

		owner.updateVerifyRow();

		owner.submitOrder();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
