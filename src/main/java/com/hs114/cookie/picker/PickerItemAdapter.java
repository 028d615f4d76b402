/*
 * Adapts the dialog's items array into list rows. It inflates a new row for each position, shades
 * grey the row whose index equals the static selectedIndex, and makes the others white.
 */
package com.hs114.cookie.picker;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

public class PickerItemAdapter extends BaseAdapter {
	
	final ItemPickerDialog dialog;
	
	public PickerItemAdapter(ItemPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public int getCount() {
		// A null items array yields an empty list instead of an exception.
		return this.dialog.items == null ? 0 : this.dialog.items.length;
	}

	@Override
	public Object getItem(int position) {
		return this.dialog.items[position];
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions, matching the index reported on confirm.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so each row's shading always comes from
		// selectedIndex and never from a reused view.
		View view = LayoutInflater.from(this.dialog.getActivity()).inflate(R.layout.row_picker_item, null);
		TextView itemText = (TextView)view.findViewById(R.id.text);
		itemText.setText(this.dialog.items[position]);
		if(ItemPickerDialog.selectedIndex == position) {
			itemText.setBackgroundColor(Color.parseColor("#cdcdcd"));
		} else {
			itemText.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		return view;
	}

}
