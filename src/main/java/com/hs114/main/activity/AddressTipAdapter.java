/*
 * List adapter for address suggestions that reads the activity's poiNames and poiAddresses lists,
 * which AddressTipsListener fills. Each poiNames entry is a "name,district" string, which getView
 * splits into a name view and a district view.
 */
package com.hs114.main.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

/**
 * 提示地址列表适配器
 */

public class AddressTipAdapter extends BaseAdapter {

	final AddressActivity activity;

	public AddressTipAdapter(final AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is zero when poiAddresses is null or empty or poiNames is null. Otherwise the
		// row count comes from poiNames alone.
		if (activity.poiAddresses == null || activity.poiAddresses.size() == 0 ||
				activity.poiNames == null) {
			return 0;
		} else {
			return activity.poiNames.size();
		}
	}

	@Override
	public Object getItem(final int position) {
		// Rows carry no item object. Click handlers look up poiNames by position instead.
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as it is; address_item is inflated only when there is no row to
		// reuse.
		if (view == null) {
			view = LayoutInflater.from(activity.getContext()).inflate(R.layout.address_item, null);
		}
		final TextView addressView = (TextView) view.findViewById(R.id.anderess_name);
		final TextView addView     = (TextView) view.findViewById(R.id.anderess_add);
		final String   nameStr[]   = ((String) activity.poiNames.get(position)).split(",");
		// split drops trailing empty pieces, so an entry with an empty district such as " Park,"
		// gives one piece and both text views keep their current text.
		if (nameStr.length > 1) {
			addressView.setText(nameStr[0]);
			addView.setText(nameStr[1]);
		}
		return view;
	}
}
