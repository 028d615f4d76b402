/*
 * Shows the tapped appliance type's name in typeView. The position indexes typeNames directly, so
 * the list must follow that collection's order.
 */
package com.hs114.main.activity;

import android.view.View;
import android.widget.AdapterView;

class ApplianceItemClickListener implements AdapterView.OnItemClickListener {

	final ApplianceTypeActivity activity;

	ApplianceItemClickListener(ApplianceTypeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view,
							final int position, final long id) {
		activity. typeView.setText((CharSequence) activity.typeNames.get(position));
	}

}
