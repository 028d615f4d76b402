/*
 * Caches an area row's name view for reuse across recycled rows.
 */
package com.lannevio.diningroom.adapter;

import android.widget.TextView;

class AreaViewHolder {
	public TextView nameView;
}
