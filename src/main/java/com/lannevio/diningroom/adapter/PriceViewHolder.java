/*
 * Plain holder whose public fields all start null and must be assigned after the row is inflated;
 * nothing in the class sets them.
 */
package com.lannevio.diningroom.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of a dish row so recycled rows skip findViewById.
 */
class PriceViewHolder {
	public TextView originalPriceView;
	public ImageView imageView;
	public TextView nameView;
	public TextView soldView;
	public TextView aiPriceView;
	public TextView numView;
	public Button removeButton;
	public Button addButton;
}
