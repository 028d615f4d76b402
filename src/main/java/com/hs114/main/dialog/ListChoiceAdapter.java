/*
 * Feeds the owning list dialog's items into its ListView, painting the row at the shared static
 * selectedPosition grey and every other row white.
 */
package com.hs114.main.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

/**
 * 清洁类型列表适配器
 *
 */
public class ListChoiceAdapter extends BaseAdapter{

	final ListChoiceDialog owner;
	
	public ListChoiceAdapter(ListChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public int getCount() {
		// A null items array shows an empty list instead of failing.
		return owner.items==null?0:owner.items.length;
	}

	@Override
	public Object getItem(int position) {
		return owner.items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position,View convertView,ViewGroup parent) {
		// Each call inflates a fresh row from the owner's activity.
		View rootView=LayoutInflater.from(owner.getActivity()).inflate(R.layout.list_choice_item, null);
		TextView itemView=(TextView)rootView.findViewById(R.id.itemView);
		itemView.setText(owner.items[position]);
		// The highlight follows the static position, so it moves once ListItemClickListener
		// updates that position and notifies the adapter.
		if(ListChoiceDialog.selectedPosition==position){
			itemView.setBackgroundColor(Color.parseColor("#cdcdcd"));
		}else{
			itemView.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		return rootView;
	}

}
