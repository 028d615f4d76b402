/*
 * Binds companies to rows showing name, business hours, distance and delivery range, reusing
 * inflated rows through a CompanyViewHolder kept in each row's tag. A null list gives zero rows.
 */
package com.lannevio.diningroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.ComplanyModel;

import java.util.ArrayList;

public class CompanyListAdapter extends BaseAdapter {

	private Context context;

	private ArrayList<ComplanyModel> companies;

	public CompanyListAdapter(Context context,
			ArrayList<ComplanyModel> companies) {
		this.context = context;
		this.companies = companies;
	}

	@Override
	public int getCount() {
		return companies == null ? 0 : companies.size();
	}

	@Override
	public Object getItem(int position) {
		return companies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompanyViewHolder holder = null;
		// The view lookups happen only when a row is first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_company, null);
			holder = new CompanyViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.company_name_view);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.business_time_view);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.distance_view);
			holder.rangeView = (TextView) convertView
					.findViewById(R.id.mile_view);
			
			convertView.setTag(holder);
		} else {
			holder = (CompanyViewHolder) convertView.getTag();
		}
		holder.nameView.setText(companies.get(position).getCompanyname());
		holder.timeView.setText("营业时间:"+companies.get(position).getBusinesstime());
		// The distance is truncated to whole kilometres before the comparison and display, so -1
		// means unknown; e.g. 3.7 shows "3公里", and -0.5 truncates to 0 and shows "0公里".
		if ((int)companies.get(position).getDistance() != -1) {
			holder.distanceView.setText(new StringBuilder()
			.append((int)companies.get(position).getDistance()).append("公里")
			.toString());
		}else {
			holder.distanceView.setText("距离不详");
		}
		// The range text is trimmed of surrounding whitespace before the unit is appended, e.g. "
		// 5 " becomes "5公里内送货".
		holder.rangeView.setText(new StringBuilder().append(companies.get(position).getRange().trim()).append("公里内送货").toString());
		return convertView;
	}
}
