/*
 * Binds a list of DialogItemModel entries to rows of a dialog list. Each row shows the item's
 * text, with a grey background when the item is selected and a white one otherwise. Rows are
 * recycled through a ViewHolder stored as the view tag.
 */
package com.lannevio.hs114_p.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.DialogItemModel;

import java.util.ArrayList;

public class DialogItemAdapter extends BaseAdapter{
	
	private Context context;
	/**
	 * May be null. getCount then reports zero, so the list never calls getItem or getView for it.
	 */
	private ArrayList<DialogItemModel> items = null;
	
	public DialogItemAdapter(Context context, ArrayList<DialogItemModel> items) {
		this.context = context;
		this.items = items;
	}
	
	public int getCount() {
		// A null list counts as empty rather than throwing.
		return items == null ? 0 : items.size();
	}
	

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The row position doubles as the id, so ids are not stable if the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null){
			// A new row is inflated only when there is no recycled view. Its TextView lookup is
			// cached in the tag so recycled rows skip findViewById.
			convertView = LayoutInflater.from(context).inflate(R.layout.dialog_listview_item, null);
			holder = new ViewHolder();
			holder.textView = (TextView)convertView.findViewById(R.id.dialog_listview_item_textView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		// Both branches set the background, because a recycled row may still carry the colour of
		// the item it showed before.
		if (items.get(position).isSelect()) {
			convertView.setBackgroundColor(Color.parseColor("#AAAAAA"));
		} else {
			convertView.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		holder.textView.setText(items.get(position).getsContent());
		return convertView;
	}
}
