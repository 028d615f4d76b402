/*
 * Caches the views of one row of ServicePeopleAdapter's list, so recycled rows are refilled
 * without repeated findViewById.
 */
package com.hs114.order.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 抢单人员列表项
 */
class ViewHolder {
	final ServicePeopleAdapter adapter;
	Button actionButton;
	TextView ratingText;
	TextView extraText;
	TextView nameText;
	TextView infoText;
	TextView dealText;
	ImageView photoImage;
	RatingBar ratingBar;

	ViewHolder(ServicePeopleAdapter adapter) {
		this.adapter = adapter;
	}
}
