/*
 * Holds the views of one row of ServiceListAdapter's list, so a recycled row is refilled without
 * looking its views up again.
 */
package com.hs114.main.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 收藏服务人员列表的一行
 */
class ServiceViewHolder {

	final ServiceListAdapter adapter;
	Button button;
	ImageView image;
	TextView name;
	RatingBar ratingBar;
	TextView info;
	TextView remark;
	TextView dealNum;

	ServiceViewHolder(ServiceListAdapter adapter) {
		this.adapter = adapter;
	}
}
