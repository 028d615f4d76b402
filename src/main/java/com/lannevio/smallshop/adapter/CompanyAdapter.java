/*
 * Lists companies with name, business hours, distance and delivery range, reusing row views
 * through a holder. Each bind rewrites all four texts, so a recycled row shows only the current
 * company.
 */
package com.lannevio.smallshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.ComplanyModel;

import java.util.ArrayList;

public class CompanyAdapter extends BaseAdapter {
	private ArrayList<ComplanyModel> companies;
	private Context context;

	public CompanyAdapter(Context context, ArrayList<ComplanyModel> companies) {
		this.context = context;
		this.companies = companies;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return companies == null ? 0 : companies.size();
	}

	@Override
	public Object getItem(int index) {
		return companies.get(index);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompanyViewHolder holder = null;
		if (convertView == null) {
			// The row is inflated without a parent, so the layout's root layout parameters are not
			// applied by the inflater.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.companyitemlayout, null);
			holder = new CompanyViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.bh_title);
			holder.businessTime = (TextView) convertView
					.findViewById(R.id.bh_businesstitme);
			holder.distance = (TextView) convertView.findViewById(R.id.bh_distance);
			holder.range = (TextView) convertView.findViewById(R.id.bh_range);
			convertView.setTag(holder);
		} else {
			holder = (CompanyViewHolder) convertView.getTag();
		}
		holder.name.setText(companies.get(position).getCompanyname());
		holder.businessTime.setText("营业时间:" + companies.get(position).getBusinesstime());
		// The distance is cut to whole kilometres before the test. A negative value (no coordinates)
		// or anything over 20 counts as unknown, so 20.9 shows "20公里" and 21.0 shows as unknown.
		if (companies.get(position).getDistance() < 0
				|| (int) companies.get(position).getDistance() > 20)
			holder.distance.setText("距离不详");
		else
			holder.distance.setText((int) companies.get(position).getDistance() + "公里");

		// The range is trimmed before the delivery suffix is added, so " 5 " shows as "5公里内送货".
		// The model must always carry a range, since a null here would throw.
		holder.range.setText(companies.get(position).getRange().trim() + "公里内送货");

		return convertView;
	}
}
