/*
 * Finishes the shop activity when the bound view is clicked.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {

	final SShopActivity activity;
	
	CloseClickListener2(SShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
