/*
 * Handles the action-bar help icon by opening the call-service dialog with the fragment's activity
 * and fragment manager.
 */
package com.hs114.order.myorders;

import android.view.View;
import android.view.View.OnClickListener;

import com.lannevio.hs114_p.util.AuthHelper;

class HelpClickListener implements OnClickListener{
	
	final OrderListFragment fragment;
	
	HelpClickListener(OrderListFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		AuthHelper.showCallServiceDialog(fragment.activity, fragment.getFragmentManager());
	}

}
