/*
 * Binds food categories to rows showing the name and a count badge, highlighting the row at
 * DiningHallActivity.selectedIndex. DiningHallActivity writes counts into these models and calls
 * notifyDataSetChanged, which rebinds the rows.
 */
package com.lannevio.diningroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.diningroom.activity.DiningHallActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.SmallShopSearchModel;

import java.util.List;

public class ShopListAdapter extends BaseAdapter {

	private Context context;

	private List<SmallShopSearchModel> shops;

	public ShopListAdapter(Context context, List<SmallShopSearchModel> shops) {
		this.context = context;
		this.shops = shops;
	}

	@Override
	public int getCount() {
		return shops == null ? 0 : shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopViewHolder holder = null;
		if (convertView == null) {
			holder = new ShopViewHolder(this);
			// Reuses the area row layout, which also holds the count view.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_area_list, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.area_txt);
			holder.numView = (TextView) convertView
					.findViewById(R.id.select_num_view);
			convertView.setTag(holder);
		} else {
			holder = (ShopViewHolder) convertView.getTag();
		}
		// A zero count hides the badge but keeps its space; any other count, including a negative
		// one, is shown.
		if (shops.get(position).getNum() == 0) {
			holder.numView.setVisibility(View.INVISIBLE);
		} else {
			holder.numView.setText(shops.get(position).getNum() + "");
			holder.numView.setVisibility(View.VISIBLE);
		}
		holder.nameView.setText(shops.get(position).getName());
		// Every row sets its background, since recycled rows may hold the highlight of another
		// position.
		if (position == DiningHallActivity.selectedIndex) {
			convertView.setBackgroundResource(R.drawable.bg_seleceted);
		} else {
			convertView.setBackgroundColor(Color.parseColor("#f4f4f4"));
		}
		return convertView;
	}
}
