/*
 * Click handler that opens the call-service dialog through AuthHelper, passing the TV activity's
 * context and fragment manager.
 */
package com.lannevio.hs114_p;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class TvActionListener implements View.OnClickListener
	{
		 TvActionListener(TVActivity activity) { this.activity = activity; }

	    @Override public void onClick(View v) { 
	    	AuthHelper.showCallServiceDialog(this.activity.getContext(), this.activity.fragmentManager);   	
	       
	     }

	    final TVActivity activity;
	}
