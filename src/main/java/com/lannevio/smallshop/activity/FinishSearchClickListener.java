/*
 * Click handler that closes the search screen by finishing its activity.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

class FinishSearchClickListener implements View.OnClickListener {
	final ShopSearchActivity activity;

	FinishSearchClickListener(ShopSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();

	}

}
