/*
 * Works out the average rating over all comments returned for a CommentActivity and shows it in
 * serviceInfoLayout. The parsed list is stored in activity.comments. Each comment contributes the
 * mean of its three scores, and those means are then averaged.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.CommentModel;
import com.lannevio.hs114_p.common.RequestTask;

class CommentRatingTask extends RequestTask {

	final CommentActivity activity;

	public CommentRatingTask(CommentActivity activity,Bundle params, String url) {
		super(params, url);
		this.activity = activity;
	}

	@Override
	protected void onResult(String message) {
		Gson gson = new Gson();
		activity.comments = gson.fromJson(message, new CommentRatingTypeToken().getType());
		if(activity.comments != null && activity.comments.size() >0){
			activity.defaultRating = 0;
			for(CommentModel comment : activity.comments){
				float count = activity.defaultRating;
				float rating = (comment.getScore1() + comment.getScore2() + comment.getScore3()) / 3;
				activity.defaultRating = count + rating;
			}
			// For example, comments with means 4.0 and 3.0 give 3.5. With a null or empty list,
			// defaultRating keeps its earlier value and is still shown.
			activity.defaultRating =activity.defaultRating / activity.comments.size();
		}
		activity.serviceInfoLayout.setRatinBar(activity.defaultRating);
	}

}
