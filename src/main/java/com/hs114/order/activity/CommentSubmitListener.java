/*
 * On click, builds a CommentModel from CommentActivity's text box and three rating bars and sends
 * it as JSON through CommentSubmitTask. The user id comes from the "correntUserTel" preference and
 * is empty if that is unset. The add time is taken at the moment of the click.
 */
package com.hs114.order.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.CommentModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DateUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;

class CommentSubmitListener implements View.OnClickListener {

	final CommentActivity activity;

	/**
	 * Sent as expansion1 with every comment that this listener builds.
	 */
	private final int expansionValue;

	CommentSubmitListener(CommentActivity activity, int expansionValue) {
		this.activity = activity;
		this.expansionValue = expansionValue;
	}

	@Override
	public void onClick(View v) {
		CommentModel requestModel = new CommentModel();
		requestModel.setDes(activity.scoreText.getText().toString());

		// Each RatingBar value is stored as a float in one of the three score slots that the
		// comment lists later average.
		requestModel.setScore1(((float) activity.qualityRating.getRating()));
		requestModel.setScore2(((float) activity.serviceRating.getRating()));
		requestModel.setScore3(((float) activity.attitudeRating.getRating()));
		requestModel.setServiceid(activity.serviceId);

		requestModel.setUserid(PreferencesHelper.getVarsPrefs().getString(
				"correntUserTel", ""));

		requestModel.setAddtime(DateUtil.currentTime());

		requestModel.setExpansion1(expansionValue + "");

		// Only service types 15 and 16 carry expansion2 "2"; for other types it stays unset.
		if (activity.order.getServicetypeid() == 15 || activity.order.getServicetypeid() == 16) {
			requestModel.setExpansion2("2");
		}

		Bundle params = new Bundle();
		// The endpoint selects the operation by FunctionID and reads the comment body from
		// JsonString.
		params.putCharSequence("FunctionID", "60012");
		params.putCharSequence("JsonString", new Gson().toJson(requestModel));
		RequestTask task = new CommentSubmitTask(activity, params, true, "http://203.0.113.10:8099/Comment.aspx");
		
		activity.executeTask(task);
	}

}
