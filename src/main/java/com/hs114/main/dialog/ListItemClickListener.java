/*
 * Records the clicked row in the shared static position and asks the list's adapter to redraw.
 */
package com.hs114.main.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * 选项切换监听器
 *
 */
class ListItemClickListener implements AdapterView.OnItemClickListener{

	final ListChoiceDialog owner;
	
	ListItemClickListener(ListChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> listView, View view, int position,long id) {
		// The next line casts the adapter to BaseAdapter, which holds because ListChoiceAdapter
		// extends it.
		ListChoiceDialog.selectedPosition=position;
		((BaseAdapter)listView.getAdapter()).notifyDataSetChanged();
	}

}
