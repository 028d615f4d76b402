/*
 * Skip action for dish selection. It fills the order with param 1, so no dishes are listed, and
 * opens order entry with request code 1 as the confirm button does.
 */
package com.hs114.cookie.activity;

import android.content.Intent;
import android.view.View;

class SkipDishListener implements View.OnClickListener {

	final DishRecommendActivity activity;
	SkipDishListener(DishRecommendActivity dishRecommendActivity) {
		super();
		this.activity = dishRecommendActivity;
	}

	@Override
	public void onClick(View v) {
		DishRecommendActivity.prepareOrderInfo(this.activity, 1);
		Intent i = new Intent(activity, CookOrderEnterActivity.class);
		i.putExtra("order", this.activity.order);
		activity.startActivityForResult(i, 1);
	}

}
