/*
 * Scroll listener on the dish list whose callbacks are empty, so scrolling starts no loading and
 * changes no state.
 */
package com.hs114.cookie.activity;

import android.widget.AbsListView;

class DishScrollListener implements AbsListView.OnScrollListener {

	final DishRecommendActivity activity;
	DishScrollListener(DishRecommendActivity dishRecommendActivity) {
		super();
		this.activity = dishRecommendActivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
