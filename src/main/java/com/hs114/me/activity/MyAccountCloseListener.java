/*
 * Closes the account screen when the view this listener is attached to is clicked.
 */
package com.hs114.me.activity;

import android.view.View;
import android.view.View.OnClickListener;

class MyAccountCloseListener implements OnClickListener
{
	final MyAccountActivity activity;

	MyAccountCloseListener(MyAccountActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.finish();
	}
}
