/*
 * Closes the owning LaundryActivity when the attached view is clicked.
 */
package com.hs114.main.activity;

import android.view.View;

class LaundryFinishClickListener implements View.OnClickListener {

	final LaundryActivity owner;

	LaundryFinishClickListener(LaundryActivity inOwner) {
		owner = inOwner;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}

}
