/*
 * Caches the title view of one area row, so it is looked up only once.
 */
package com.lannevio.smallshop.adapter;

import android.widget.TextView;

class AreaViewHolder {
	public TextView title;
}
