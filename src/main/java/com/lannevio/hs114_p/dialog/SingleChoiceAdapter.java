/*
 * List adapter for SingleChoiceDialog that reads the dialog's items and selectedIndex each time it
 * is asked, so changing either and calling notifyDataSetChanged redraws the list.
 */
package com.lannevio.hs114_p.dialog;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

class SingleChoiceAdapter extends BaseAdapter {

	final SingleChoiceDialog dialog;

	SingleChoiceAdapter(SingleChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public int getCount() {
		return dialog.items.length;
	}

	@Override
	public Object getItem(int position) {
		return dialog.items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = dialog.getActivity().getLayoutInflater()
					.inflate(R.layout.dialog_list_item, null);
		}
		// Both branches set a colour because a recycled convertView keeps its last background; the
		// selected row gets #AAAAAA and every other row white.
		if (dialog.selectedIndex == position) {
			v.setBackgroundColor(Color.parseColor("#AAAAAA"));
		} else {
			v.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		TextView tv = (TextView) v.findViewById(R.id.tv_single_choice_item);
		tv.setText(dialog.items[position]);
		return v;
	}

}
