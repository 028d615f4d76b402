/*
 * Holds a category row's name and count views together with the adapter that created it.
 */
package com.lannevio.diningroom.adapter;

import android.widget.TextView;

class ShopViewHolder {

	final ShopListAdapter adapter;

	public TextView nameView;
	public TextView numView;

	ShopViewHolder(ShopListAdapter adapter) {
		this.adapter = adapter;
	}
}
