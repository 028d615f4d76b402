/*
 * Click listener that finishes the CommentActivity it was built with, which closes the screen.
 */
package com.hs114.order.activity;

import android.view.View;

class CommentCloseListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentCloseListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
