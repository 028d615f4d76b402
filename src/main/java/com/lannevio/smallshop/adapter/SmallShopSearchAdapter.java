/*
 * Fills a side list of search categories, each row showing a name and a count, and highlights the
 * row whose position equals SmallShopSearchActivity.selectedIndex.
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
import com.lannevio.hs114_p.model.SmallShopSearchModel;
import com.lannevio.smallshop.activity.SmallShopSearchActivity;

import java.util.List;

public class SmallShopSearchAdapter extends BaseAdapter {
	private List<SmallShopSearchModel> models;
	private Context context;

	public SmallShopSearchAdapter(Context context,
			List<SmallShopSearchModel> models) {
		this.context = context;
		this.models = models;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return models == null ? 0 : models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SmallShopSearchHolder holder = null;
		// Views are found only once per row; recycled rows reuse the holder in the tag.
		if (convertView == null) {
			holder = new SmallShopSearchHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_smshop_search_left, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_hsh_left_name);
			holder.countView = (TextView) convertView.findViewById(R.id.tv_hsh_count);
			convertView.setTag(holder);
		} else {
			holder = (SmallShopSearchHolder) convertView.getTag();
		}
		// A zero count hides the badge with INVISIBLE, which keeps its space in the row. Any other
		// count is set and made visible again, because a recycled row may arrive hidden.
		if (models.get(position).getNum() == 0) {
			holder.countView.setVisibility(View.INVISIBLE);
		} else {
			holder.countView.setText(models.get(position).getNum() + "");
			holder.countView.setVisibility(View.VISIBLE);
		}
		holder.nameView.setText(models.get(position).getName());
		
		// The selection comes from a static field, so a change shows only when the list rebinds;
		// both branches set a background so a recycled highlighted row is reset.
		if(position == SmallShopSearchActivity.selectedIndex){
			convertView.setBackgroundResource(R.drawable.bg_selected_specization);
		}else{
			convertView.setBackgroundColor(Color.parseColor("#f4f4f4"));
		}

		return convertView;
	}

}
