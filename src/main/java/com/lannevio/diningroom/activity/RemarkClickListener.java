/*
 * Opens ShopRemarkActivity for the hall's current company, passing the company model as the cm
 * extra.
 */
package com.lannevio.diningroom.activity;

import android.content.Intent;
import android.view.View;

import com.lannevio.smallshop.activity.ShopRemarkActivity;

class RemarkClickListener implements  View.OnClickListener {
	final DiningHallActivity activity;

	RemarkClickListener(DiningHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, ShopRemarkActivity.class);
		intent.putExtra("cm", activity.company);
		activity.startActivity(intent);
	}
}
