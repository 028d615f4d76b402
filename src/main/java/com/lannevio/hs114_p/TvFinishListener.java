/*
 * Click handler that closes the owning TVActivity by calling finish on it.
 */
package com.lannevio.hs114_p;

import android.view.View;

class TvFinishListener implements View.OnClickListener
	{
		 TvFinishListener(TVActivity activity) { this.activity = activity; }

	    @Override public void onClick(View v) { this.activity.finish(); }

	    final TVActivity activity;
	}
