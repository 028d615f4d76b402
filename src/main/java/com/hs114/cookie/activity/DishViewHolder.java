/*
 * Holds a row's view references in its convertView tag, so DishListAdapter skips the lookups on
 * recycled rows.
 */
package com.hs114.cookie.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class DishViewHolder {
	final DishListAdapter adapter;
	TextView nameView = null;
	ImageView imageView = null;
	ImageView checkView = null;
	public DishViewHolder(DishListAdapter dishListAdapter) {
		this.adapter = dishListAdapter;
	}
	
}
