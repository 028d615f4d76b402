/*
 * Closes the registration screen when the back view is clicked.
 */
package com.hs114.me.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 返回关闭监听器
 */
class RegCloseListener implements OnClickListener
{
	final RegActivity activity;

	RegCloseListener(RegActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.finish();
	}
}
