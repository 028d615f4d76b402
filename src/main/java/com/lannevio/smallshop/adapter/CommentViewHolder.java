/*
 * Holds the account, date, message and rating views of one comment row.
 */
package com.lannevio.smallshop.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

class CommentViewHolder {
	public TextView account, date, message;
	public RatingBar rating;
}
