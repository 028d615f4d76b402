/*
 * Click handler that finishes the cook order activity as its close action.
 */
package com.hs114.cookie.activity;

import android.view.View;

/**
 * 关闭当前页面
 *
 */
class CookOrderCloseListener implements View.OnClickListener {

	final CookOrderActivity activity;

	CookOrderCloseListener(CookOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
