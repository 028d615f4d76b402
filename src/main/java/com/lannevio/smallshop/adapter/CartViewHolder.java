/*
 * Caches the views of one cart row, found once when the row is inflated.
 */
package com.lannevio.smallshop.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class CartViewHolder {
	Button selectButton;
	ImageView image;
	TextView title, consumes, price, count;
	Button addButton, removeButton;
}
