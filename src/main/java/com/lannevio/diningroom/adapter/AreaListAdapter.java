/*
 * Binds a list of AreaModel to rows of item_area_list showing each area's name, and highlights the
 * row whose position equals DiningRoomMainActivity.openFlag. A null list gives zero rows.
 */
package com.lannevio.diningroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.diningroom.activity.DiningRoomMainActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.AreaModel;

import java.util.List;

public class AreaListAdapter extends BaseAdapter {

	private Context context;

	private List<AreaModel> areas;

	public AreaListAdapter(Context context, List<AreaModel> areas) {
		this.context = context;
		this.areas = areas;
	}

	@Override
	public int getCount() {
		return areas == null ? 0 : areas.size();
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder;
		// A recycled row reuses the holder stored in its tag instead of searching the view tree
		// again.
		if (convertView == null) {
			 holder = new AreaViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_area_list, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.area_txt);
			convertView.setTag(holder);
		} else {
			 holder = (AreaViewHolder) convertView.getTag();
		}
		holder.nameView.setText(areas.get(position).getName());
		// Both branches set a background because a recycled row may still carry the highlight from
		// another position.
		if (DiningRoomMainActivity.openFlag == position) {
			convertView.setBackgroundResource(R.drawable.bg_seleceted);
		}else{
			convertView.setBackgroundColor(Color.parseColor("#f5f5f5"));
		}
		return convertView;
	}

}
