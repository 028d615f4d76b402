/*
 * Shows one page of laundry items from a list passed in its arguments, with one row layout per
 * item, and tracks each item's count. A row reports a count change by position. The fragment
 * updates both the row and the item, then hands the whole list and its fragment id to the
 * registered listener, so setListener must be called before any count changes.
 */
package com.hs114.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannevio.hs114_p.R;
import com.hs114.main.widget.CountChangeCallback;
import com.hs114.main.widget.LaundryItemLayout;
import com.lannevio.hs114_p.listener.BaseFragment;
import com.lannevio.hs114_p.model.LaundryRelation;
import com.lannevio.hs114_p.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LaundryItemFragment extends BaseFragment implements CountChangeCallback{
	
	public LaundryRelationsListener listener = null;
	/**
	 * Read from the "id" argument in onCreateView and sent with every change notice.
	 */
	public int fragmentId = -1;

	private List<LaundryRelation> relations = new ArrayList<LaundryRelation>();
	
	private View container = null;
	/**
	 * Indexed in step with relations, so one position selects both a row and its item.
	 */
	private List<LaundryItemLayout> layouts = new ArrayList<LaundryItemLayout>();
	
	@Override
	public void onCountChanged(int position, int delta) {
	
		// 1 raises the count and -1 lowers it; any other delta leaves it unchanged but still
		// notifies.
		int currentCount = relations.get(position).getCount();
		if (delta == 1) {
			currentCount++;
		}else if (delta == -1) {
			// Counts never drop below zero: a -1 at a count of 0 leaves it at 0.
			if (currentCount > 0) {
				currentCount--;
			}
		} 
	
		// The row and the item are both updated so the display agrees with the list sent to the
		// listener.
		layouts.get(position).setCount(currentCount);
		
		relations.get(position).setCount(currentCount);
		
		LogUtil.logError("---------------------->>relations:" +relations.get(position).getCount());
		
		this.listener.notifyRelationsChanged(this.relations,fragmentId);
	}
	
	public void setListener(LaundryRelationsListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		Bundle bundle = this.getArguments();
		// getArguments must be non-null and must hold the id and the item list under the
		// class-name key.
		fragmentId = bundle.getInt("id");
		relations = (List<LaundryRelation>)bundle.getSerializable("com.hs114.main.fragment.LaundryItemFragment");
		
		View result = inflater.inflate(R.layout.fragment_laundry_item, null);
		this.container = result.findViewById(R.id.laundry_item_container);
		
		// Clearing keeps the row positions aligned with relations when the view is created again.
		this.layouts.clear();
		for (int i = 0; i < relations.size(); i++) {
			LaundryItemLayout layout = new LaundryItemLayout(context);
			LaundryRelation relation = relations.get(i);
			layout.bind(relation, i);
			layout.setCountListener(this,relation);
			((ViewGroup)this.container).addView(layout);
			this.layouts.add(layout);
		}
		
		return result;
	}
}
