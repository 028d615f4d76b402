/*
 * Lists area names in a list view and recycles row views through a holder. The row whose index
 * equals the static selected position held by SShopActivity is highlighted. Changing that field
 * does not redraw rows by itself; rows pick it up the next time they are bound.
 */
package com.lannevio.smallshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.AreaModel;
import com.lannevio.smallshop.activity.SShopActivity;

import java.util.List;

public class AreaAdapter extends BaseAdapter {
	private List<AreaModel> areas;
	private Context context;

	public AreaAdapter(Context context, List<AreaModel> areas) {
		this.context = context;
		this.areas = areas;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return areas == null ? 0 : areas.size();
	}

	@Override
	public Object getItem(int index) {
		return areas.get(index);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder = null;
		if (convertView == null) {
			holder = new AreaViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.areaitemlayout, null);
			holder.title = (TextView) convertView.findViewById(R.id.big_title);
			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}

		holder.title.setText(areas.get(position).getName());
		// Both branches set a background, so a recycled row never keeps an earlier highlight.
		if (SShopActivity.selectedPosition == position) {
			convertView.setBackgroundResource(R.drawable.bg_seleceted);
		} else {
			convertView.setBackgroundColor(Color.parseColor("#f5f5f5"));
		}

		return convertView;
	}

}
