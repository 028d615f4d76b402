/*
 * Caches the four text views of a company row for reuse.
 */
package com.lannevio.diningroom.adapter;

import android.widget.TextView;

class CompanyViewHolder {
	TextView nameView;
	TextView timeView;
	TextView distanceView;
	TextView rangeView;
}
