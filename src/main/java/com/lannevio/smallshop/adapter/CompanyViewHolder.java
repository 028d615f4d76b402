package com.lannevio.smallshop.adapter;

import android.widget.TextView;

/**
 * Caches the four text views of one company row.
 */
class CompanyViewHolder {
	TextView name, businessTime, distance, range;
}
