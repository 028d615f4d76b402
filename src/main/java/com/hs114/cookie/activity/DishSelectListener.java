/*
 * Click handler on a dish row's check icon. It flips the dish's selected flag, swaps the icon, and
 * keeps the activity's selectedCount and count view in step.
 */
package com.hs114.cookie.activity;

import android.view.View;
import android.widget.ImageView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.FoodModel;

class DishSelectListener implements View.OnClickListener {

	final DishListAdapter adapter;
	private final FoodModel model;

	DishSelectListener(DishListAdapter adapter, FoodModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		model.setSelected(!model.isSelected());
		if (model.isSelected()) {
			adapter.activity.selectedCount++;
			((ImageView) v).setImageResource(R.drawable.ic_selected);
			adapter.activity.countView.setText(adapter.activity.selectedCount
					+ "");
			adapter.activity.countView.setVisibility(View.VISIBLE);
		} else {
			((ImageView) v).setImageResource(R.drawable.ic_select);
			adapter.activity.selectedCount--;
			// The count view is hidden once the count falls to zero or below. For example,
			// unchecking the only checked dish takes the count from 1 to 0 and hides it.
			if (adapter.activity.selectedCount <= 0) {
				adapter.activity.countView.setVisibility(View.GONE);
			} else {
				adapter.activity.countView
						.setText(adapter.activity.selectedCount + "");
				adapter.activity.countView.setVisibility(View.VISIBLE);
			}
		}

	}

}
