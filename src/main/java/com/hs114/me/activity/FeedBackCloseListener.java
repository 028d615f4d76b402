/*
 * Click handler that closes the feedback screen by finishing the FeedBackActivity it was built
 * with.
 */
package com.hs114.me.activity;

import android.view.View;

class FeedBackCloseListener implements View.OnClickListener {
	final FeedBackActivity activity;

	FeedBackCloseListener(FeedBackActivity feedBackActivity) {
		this.activity = feedBackActivity;
	}

	@Override
	public void onClick(View view) {
		FeedBackCloseListener.this.activity.finish();
	}
}
