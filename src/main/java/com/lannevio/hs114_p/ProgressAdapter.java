/*
 * Feeds the progress list of a TVActivity. Rows are read straight from the activity's
 * progressItems list, so the adapter keeps no copy and shows whatever list the activity holds at
 * the moment. Each row shows a marker icon, a status sentence chosen by the item's type code, and
 * the item's add time. The first row gets a hook icon and every later row a plain radio icon.
 */
package com.lannevio.hs114_p;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevio.hs114_p.model.ProgressModel;

public class ProgressAdapter extends BaseAdapter{
	
	final TVActivity activity;
	
	public ProgressAdapter( TVActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Maps a type code to a status sentence. Codes 1 to 6 cover laundry pickup, washing and
	 * return, with 3 adding the item's day count. Codes 7 to 10 cover a goods order, and any other
	 * code leaves the text empty.
	 */
	private void setStatusText(TextView p_status, ProgressModel orderModel,int type)
	{

		String status = "";

		switch (type) {

		case 1:
			status = "服务点已接单，请等待工作人员取衣";
			break;

		case 2:
			status = "衣服已取，正在送往洗衣店途中";
			break;

		case 3:
			status = "衣服正在洗，大概需要"+orderModel.getDay()+"天";
			break;
		case 4:
			status = "衣服已经洗完，工作人员正在打包";
			break;
		case 5:
			status = "衣服正在送回您家途中";
			break;
		case 6:
			status = "客户已签收";
			break;
		case 7:
			status = "您已下单,请等待派单";
			break;
		case 8:
			status = "店铺已派单,正在打包商品";
			break;
		case 9:
			status = "您的货物正在送给您的路上,请稍等";
			break;
		case 10:
			status = "客户已签收";
			break;
		}
		
		p_status.setText(status);

	}


	@Override
	public int getCount() {
		
		// A null list counts as empty, so getItem and getView are not reached before the list is
		// loaded.
		return activity.progressItems == null ? 0 : activity.progressItems.size();
		
	}

	@Override
	public Object getItem(int arg0) {
		
		return activity.progressItems.get(arg0);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int positon, View converView, ViewGroup arg2) {

		// A new row is inflated on every call, and the passed-in view is not reused.
		View v = LayoutInflater.from(activity.getContext()).inflate(R.layout.progress_list_item, null);
		
		ImageView p_icon = (ImageView) v.findViewById(R.id.img_p_icon);
		// Only position 0 gets the hook; with three items, for example, rows 1 and 2 show the
		// radio icon.
		if(positon == 0) {
			
			p_icon.setImageResource(R.drawable.progress_img_hook);
		}else {
			
			p_icon.setImageResource(R.drawable.process_ico_radio);
		}
	
		TextView p_status = (TextView)v.findViewById(R.id.txt_p_status);
		TextView p_time = (TextView)v.findViewById(R.id.txt_p_time);
		
		ProgressModel orderModel = activity.progressItems.get(positon);
		setStatusText(p_status, orderModel, orderModel.getType());
		p_time.setText(orderModel.getAddtime());
		
		return v;
	}

}
