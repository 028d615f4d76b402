/*
 * Click handler that closes the owning ShareActivity by calling finish on every click.
 */
package com.lannevio.hs114_p;

import android.view.View;

class ShareFinishListener implements View.OnClickListener
	{
		 ShareFinishListener(ShareActivity activity) { this.activity = activity; }

	    @Override public void onClick(View v) { this.activity.finish(); }

	    final ShareActivity activity;	
}
