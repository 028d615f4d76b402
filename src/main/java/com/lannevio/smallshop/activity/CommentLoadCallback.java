/*
 * Parses the comment-list reply into the activity. For a non-empty list it shows the average
 * rating as text and stars, binds the comments to the list view and shows how many people rated.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.CommentModel;
import com.lannevio.smallshop.adapter.CommentAdapter;

import java.text.DecimalFormat;

class CommentLoadCallback extends RequestTask {
	final ShopRemarkActivity activity;

	public CommentLoadCallback(ShopRemarkActivity activity, Bundle param,
			String key) {
		super(param, key);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson gson = new Gson();
		activity.comments = gson.fromJson(result,
				new CommentListTypeToken(this).getType());
		if (activity.comments != null && activity.comments.size() > 0) {
			for (CommentModel commentModel : activity.comments) {
				// Each comment adds the mean of its three scores to rating; scores 4, 5 and 3 add
				// 4.0. This code adds to rating and does not reset it first.
				activity.rating += (commentModel.getScore1()
						+ commentModel.getScore2() + commentModel.getScore3())
						/ 3.0F;
			}
			// The sum is divided by the count, so comments averaging 4.0 and 5.0 give 4.5.
			activity.rating = activity.rating / activity.comments.size();
			// The pattern keeps one decimal place, so 4.333 shows as 4.3.
			DecimalFormat df = new DecimalFormat("########0.0");
			activity.averageText.setText("评分:" + df.format(activity.rating));
			activity.ratingBar.setRating(activity.rating);
			activity.commentAdapter = new CommentAdapter(activity,
					activity.comments);
			activity.commentListView.setAdapter(activity.commentAdapter);
			activity.countText.setText(activity.comments.size() + "人评价");
		}
	}

}
