/*
 * Forwards each click on the view this listener is attached to into the owning activity's update
 * check.
 */
package com.hs114.me.activity;

import android.view.View;
import android.view.View.OnClickListener;

class AboutUsClickListener implements OnClickListener
{
	final AboutUsActivity activity;

	AboutUsClickListener(AboutUsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.checkUpdate();
	}
}
