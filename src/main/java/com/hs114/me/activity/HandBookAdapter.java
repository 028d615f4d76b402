/*
 * Feeds the handbook list from the activity's parallel titles and contents arrays, one title and
 * body per row, and reuses the row views the list hands back.
 */
package com.hs114.me.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

public class HandBookAdapter extends BaseAdapter {
	final HandBookActivity activity;

	public HandBookAdapter(HandBookActivity handBookActivity) {
		this.activity = handBookActivity;
	}

	@Override
	public int getCount() {
		// A null titles array gives an empty list instead of a crash.
		return this.activity.titles == null ? 0 : this.activity.titles.length;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Inflates handbook_content_item only when no recycled row is given; either way both text
	 * views are looked up and rebound. The contents array must have at least as many entries as
	 * titles.
	 */
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		TextView textView;
		TextView textView2;
		if (view == null) {
			view = LayoutInflater.from(this.activity.getContext()).inflate(R.layout.handbook_content_item, null);
			textView = (TextView) view.findViewById(R.id.handbook_item_title);
			textView2 = (TextView) view.findViewById(R.id.handbook_item_content);
		} else {
			textView = (TextView) view.findViewById(R.id.handbook_item_title);
			textView2 = (TextView) view.findViewById(R.id.handbook_item_content);
		}
		textView.setText(this.activity.titles[i]);
		textView2.setText(this.activity.contents[i]);
		return view;
	}
}
