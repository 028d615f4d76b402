/*
 * Asks the activity for input tips whenever the address search text changes and is not blank. Only
 * onTextChanged acts; the before and after hooks do nothing.
 */
package com.hs114.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.lannevio.hs114_p.util.StringUtils;

public class AddressTextWatcher implements TextWatcher {

	final AddressActivity activity;

	public AddressTextWatcher(final AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before,
							  final int count) {
		// The method reads the field itself rather than the s argument, so the request always uses
		// the field's full current text. Blank input sends no request.
		if (!StringUtils.isBlank(activity.searchInput.getText().toString())) {
			Log.i("", "getAddress");
			activity.requestTips(activity.searchInput.getText().toString(), "");
		}
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count,
								  final int after) {
	}

	@Override
	public void afterTextChanged(final Editable s) {
	}
}
