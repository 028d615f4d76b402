/*
 * Caches a search row's name and count views and links back to its adapter.
 */
package com.lannevio.smallshop.adapter;

import android.widget.TextView;

class SmallShopSearchHolder {
	public TextView nameView;
	public TextView countView;
	final SmallShopSearchAdapter owner;
	SmallShopSearchHolder(SmallShopSearchAdapter smallShopSearchAdapter) {
		this.owner = smallShopSearchAdapter;
	}
}
