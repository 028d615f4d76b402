/*
 * Holds the image, texts and two buttons of one goods row, found once.
 */
package com.lannevio.smallshop.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {
	public ImageView image;
	public TextView title, sold, count, stock, oldPrice, newPrice;
	public Button plusButton, reduceButton;
}
