/*
 * Holds the image, texts and plus and minus buttons of one goods row, looked up once.
 */
package com.lannevio.smallshop.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class GoodsAdapter2ViewHolder {
	public ImageView image;
	public TextView title, sold, count, stock, oldPrice, newPrice;
	public Button plusButton, reduceButton;
}
