/*
 * List adapter that shows the activity's addresses list on the address selection screen. It reads
 * that list and pickType from the activity on every call, so it always reflects the activity's
 * current state. Each row shows either the area or the village of one AdressModel.
 */
package com.hs114.main.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.AdressModel;

/**
 * 服务地址项的adapter
 */
public class LaundryAddressAdapter extends BaseAdapter {

    private Context context;
    final LaundryAddressSelActivity activity;

    public LaundryAddressAdapter(LaundryAddressSelActivity laundryAddressSelActivity, Context context) {
	activity = laundryAddressSelActivity;
	this.context = context;

    }

    @Override
    public int getCount() {
	// A null list counts as empty, so the list view shows no rows.
	return activity.addresses == null ? 0 : activity.addresses.size();
    }

    @Override
    public Object getItem(int sign) {
	return activity.addresses.get(sign);
    }

    @Override
    public long getItemId(int postion) {
	return postion;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	// A new row view is inflated for every position; convertView is not reused.
	View v = LayoutInflater.from(activity.getContext()).inflate(R.layout.list_item_address, null);
	String addressString = "";
	AdressModel adressModel = (AdressModel) activity.addresses.get(position);
	// pickType 0 shows the area and 1 shows the village. Any other value leaves the row text
	// empty.
	switch (activity.pickType) {
	case 0:
	    addressString = adressModel.getArea();
	    break;
	case 1:
	    addressString = adressModel.getVillage();
	default:
	    break;
	}
	TextView tv = (TextView) v.findViewById(R.id.area_name_text);
	tv.setText(addressString);
	return v;
    }

}
