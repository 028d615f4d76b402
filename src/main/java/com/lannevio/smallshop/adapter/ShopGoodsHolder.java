/*
 * Plain holder for a goods row's image, text views and add/remove buttons, filled in by the
 * adapter, plus the ShopGoodsAdapter that owns it.
 */
package com.lannevio.smallshop.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a goods row's views; attached to the row as its tag.
 */
class ShopGoodsHolder {
	public ImageView goodsImage;
	public TextView nameText, soldText, originalPriceText, lifePriceText, countText, stockText;
	public Button addButton, removeButton;
	final ShopGoodsAdapter owner;
	ShopGoodsHolder(ShopGoodsAdapter shopGoodsAdapter) {
		this.owner = shopGoodsAdapter;
	}
}
