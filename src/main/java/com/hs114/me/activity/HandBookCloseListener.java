/*
 * Click handler that closes the handbook screen by finishing the HandBookActivity it holds.
 */
package com.hs114.me.activity;

import android.view.View;

class HandBookCloseListener implements View.OnClickListener {
	final HandBookActivity activity;

	HandBookCloseListener(HandBookActivity handBookActivity) {
		this.activity = handBookActivity;
	}

	@Override
	public void onClick(View view) {
		HandBookCloseListener.this.activity.finish();
	}
}
