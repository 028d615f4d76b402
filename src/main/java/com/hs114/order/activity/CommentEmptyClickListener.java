/*
 * Click listener for a CommentActivity view that receives the click and performs no action.
 */
package com.hs114.order.activity;

import android.view.View;

class CommentEmptyClickListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentEmptyClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 点击不做任何处理
	}

}
