/*
 * Back action for the dish screen that finishes DishRecommendActivity without a result, so nothing
 * is passed to its caller.
 */
package com.hs114.cookie.activity;

import android.view.View;

class DishCloseListener implements View.OnClickListener {

	final DishRecommendActivity activity;
	DishCloseListener(DishRecommendActivity dishRecommendActivity) {
		super();
		this.activity = dishRecommendActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();

	}

}
