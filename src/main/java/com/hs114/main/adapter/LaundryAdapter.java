/*
 * List adapter for laundry categories. Each row shows the category name, plus a count badge when
 * the count is positive. The row at LaundryActivity.selectedPosition gets a scaled bitmap
 * background, and every other row a flat #f5f5f5 colour. A null model list gives zero rows.
 */
package com.hs114.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.hs114.main.activity.LaundryActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.LaundryModel;
import com.lannevio.hs114_p.util.DisplayUtils;

import java.util.List;

public class LaundryAdapter extends BaseAdapter{
	private Context context = null;
	private List<LaundryModel> models = null;
	/**
	 * Overwritten with the position of every row that getView renders; the highlight check reads
	 * LaundryActivity.selectedPosition instead.
	 */
	public static int selectedPosition = 0;
	public LaundryAdapter(Context context, List<LaundryModel> models) {
		this.context = context;
		this.models = models;
	}
	@Override
	public int getCount() {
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
		// convertView is ignored, so every call inflates a fresh row.
		View rowView = LayoutInflater.from(context).inflate(R.layout.laundrytem, null);
		TextView laundryitem = (TextView) rowView.findViewById(R.id.home_laundry_item_name);
		TextView laundrycounttext = (TextView) rowView.findViewById(R.id.home_laundry_item_countText);
		laundrycounttext.setVisibility(View.VISIBLE);
		selectedPosition = position;
		LaundryModel model = models.get(position);
		laundryitem.setText(model.getName());
		//设置购物车商品数量
		if(model.getCount() > 0){
			laundrycounttext.setText(""+model.getCount());
			laundrycounttext.setVisibility(View.VISIBLE);
			
		}else{
			laundrycounttext.setVisibility(View.INVISIBLE);
		}
		// The name view spans the row width at a fixed height of 50 pixels, the unit LayoutParams
		// takes, and is centred in the row by the rule added below.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 50);
		//设置选中项的点击样式
		if(position == LaundryActivity.selectedPosition){
			
			// The highlight background is decoded from the resource with 100 and 50 passed as the
			// size arguments each time the selected row is drawn.
			Drawable drawable = new BitmapDrawable(DisplayUtils.decodeScaledBitmap(R.drawable.transparentbg_withboundary_item_sel, 100, 50));
			rowView.setBackgroundDrawable(drawable);
		}else{
			rowView.setBackgroundColor(Color.parseColor("#f5f5f5"));
		}
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		laundryitem.setLayoutParams(lp);
		return rowView;
	}
}
