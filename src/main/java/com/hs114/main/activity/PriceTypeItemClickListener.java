/*
 * Click handler for one price-type row that toggles the row's selection. The image view's id
 * serves as the row index into selectedStates. A click on a different row first clears the current
 * selection.
 */
package com.hs114.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PriceTypeItemClickListener implements View.OnClickListener {
	final PriceTypeActivity activity;
	private final TextView          textView;
	private final ImageView         imageView;

	PriceTypeItemClickListener(final PriceTypeActivity activity, final ImageView imageView,
									  final TextView textView) {
		this.activity = activity;
		this.imageView = imageView;
		this.textView = textView;
	}

	@Override
	public void onClick(final View view) {
		activity.selectedIndex = imageView.getId();
		// A selectedPosition of -1 means nothing is selected yet, so there is nothing to clear.
		if (activity.selectedPosition != -1 && activity.selectedPosition != activity.selectedIndex) {
			activity.clearSelection();
		}
		// An unselected row becomes selected and a selected row becomes unselected, so tapping the
		// same row twice leaves it unselected.
		if (!activity.selectedStates.get(activity.selectedIndex)) {
			activity.selectItem(textView, imageView);
		} else {
			activity.deselectItem(textView, imageView);
		}
	}
}
