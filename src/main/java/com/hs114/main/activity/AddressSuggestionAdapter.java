/*
 * Feeds the activity's historyList into a list view, one platform simple_list_item_1 row per
 * entry. The list is read on every call, so changes to it show only when the list view asks again.
 */
package com.hs114.main.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 历史地址列表，每行一个地址
 */
class AddressSuggestionAdapter extends BaseAdapter {

	final AddressActivity activity;

	AddressSuggestionAdapter(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list shows as empty; getItem and getView then get no positions to look up.
		return activity.historyList == null ? 0 : activity.historyList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.historyList.get(position);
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
		((TextView) view.findViewById(android.R.id.text1)).setText(activity.historyList.get(position));
		return view;
	}
}
