/*
 * Closes the price list screen when the view this listener is attached to is clicked.
 */
package com.hs114.me.activity;

import android.view.View;
import android.view.View.OnClickListener;

class PriceListCloseListener implements OnClickListener
{
	final PriceListActivity activity;

	PriceListCloseListener(PriceListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.finish();
	}
}
