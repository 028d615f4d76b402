/*
 * Feeds the activity's typeNames into a list view, one platform simple_list_item_1 row per name.
 * The names are read live on every call, so the adapter holds no copy of its own.
 */
package com.hs114.main.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 品牌列表，每行一个品牌名
 */
class ApplianceTypeAdapter extends BaseAdapter {

	final ApplianceTypeActivity activity;

	ApplianceTypeAdapter(ApplianceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list shows as empty; getItem and getView then get no positions to look up.
		return activity.typeNames == null ? 0 : activity.typeNames.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.typeNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Recycled rows are reused, and only their text is replaced.
		if (view == null) {
			view = LayoutInflater.from(activity.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) view.findViewById(android.R.id.text1)).setText(activity.typeNames.get(position));
		return view;
	}
}
