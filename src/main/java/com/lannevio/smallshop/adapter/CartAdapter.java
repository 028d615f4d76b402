/*
 * Binds shopping-cart entries to rows with a select toggle, name, price, quantity, image and add
 * and remove buttons. Three click listeners supplied by the caller are shared by every row. Each
 * bind stores the row position as a string tag on all three buttons, so a listener reads the tag
 * from the clicked view to find its entry.
 */
package com.lannevio.smallshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.ShopCarModel;
import com.lannevio.hs114_p.util.ImageLoaderUtils;

import java.util.ArrayList;

public class CartAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ShopCarModel> items;
	/**
	 * This one goes on the select button. firstListener goes on the remove button and
	 * secondListener on the add button.
	 */
	private OnClickListener selectListener;
	private OnClickListener firstListener;
	private OnClickListener secondListener;
	private int type;

	public CartAdapter(Context context, ArrayList<ShopCarModel> items,
			OnClickListener listener, OnClickListener firstListener,
			OnClickListener secondListener, int type) {
		this.context = context;
		this.items = items;
		this.selectListener = listener;
		this.firstListener = firstListener;
		this.secondListener = secondListener;
		this.type = type;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CartViewHolder holder = null;

		if (convertView == null) {
			holder = new CartViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shopcartitemlayout, null);
			holder.selectButton = (Button) convertView.findViewById(R.id.btn_select);
			holder.image = (ImageView) convertView.findViewById(R.id.cp_image);
			holder.title = (TextView) convertView.findViewById(R.id.cp_title);
			holder.consumes = (TextView) convertView.findViewById(R.id.cp_cale);
			holder.price = (TextView) convertView.findViewById(R.id.cp_monye);
			holder.count = (TextView) convertView.findViewById(R.id.cp_count);
			holder.addButton = (Button) convertView.findViewById(R.id.btn_add);
			holder.removeButton = (Button) convertView.findViewById(R.id.btn_remove);

			// Listeners are attached only when the row is inflated. A recycled row keeps them, so
			// they must read the tag and must not depend on the row they were first attached to.
			holder.selectButton.setOnClickListener(selectListener);
			holder.addButton.setOnClickListener(secondListener);
			holder.removeButton.setOnClickListener(firstListener);
			convertView.setTag(holder);
		} else {
			holder = (CartViewHolder) convertView.getTag();

		}
		// Any nonzero select flag counts as selected. The background is set in both cases, so a
		// recycled row does not keep a stale check mark.
		if (items.get(position).getIsSelect() != 0) {
			holder.selectButton.setBackgroundResource(R.drawable.checked);
		} else {
			holder.selectButton.setBackgroundResource(R.drawable.uncheck);
		}
		holder.title.setText(items.get(position).getmShopName());
		holder.consumes.setText(items.get(position).getmConsumes());
		holder.price.setText(items.get(position).getiPrice() + "元");
		holder.count.setText("" + items.get(position).getmShops());
		// Tags are reset on every bind, because a recycled row would otherwise report the position
		// of the entry it showed before.
		holder.selectButton.setTag(String.valueOf(position));
		holder.addButton.setTag(String.valueOf(position));
		holder.removeButton.setTag(String.valueOf(position));
		// The image path is appended to a fixed server base URL.
		ImageLoaderUtils.displayImage(holder.image, "http://203.0.113.10:8099/"
				+ items.get(position).getmImagePath());

		return convertView;
	}

}
