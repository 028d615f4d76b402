/*
 * Adapts a list of top-up records into rows showing price, time and title. The list is kept by
 * reference, so changes to it appear once the adapter is notified.
 */
package com.hs114.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.TopRecord;

import java.util.List;

public class TopRecordAdapter extends BaseAdapter {

	private List<TopRecord> records;
	private Context context;
	public TopRecordAdapter(List<TopRecord> records, Context context) {
		super();
		this.records = records;
		this.context = context;
	}
	@Override
	public int getCount() {
		// records must not be null.
		return records.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position, not the record.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on every call and ignores convertView.
		convertView = LayoutInflater.from(context).inflate(R.layout.topup_item, null);
		TextView othorView = (TextView)convertView.findViewById(R.id.othor);
		TextView priceView = (TextView)convertView.findViewById(R.id.price);
		TextView timeView = (TextView)convertView.findViewById(R.id.time);
		TextView titleView = (TextView)convertView.findViewById(R.id.title);
		// getPrie is turned into text by string concatenation.
		String price = records.get(position).getPrie()+"";
		String time = records.get(position).getAddtime();
		String title = records.get(position).getPagename();
		priceView.setText(price);
		timeView.setText(time);
		titleView.setText(title);
		return convertView;
	}

}
