/*
 * Turns one page of comment JSON for a ChiefInfoActivity into rows appended to its
 * commentContainer, and ends the scrollView pull-to-refresh in every branch. The task reads and
 * writes the activity's commentPageIndex: an empty page moves the index back, and a page that
 * arrives while the index is 2 also fills the comment count label.
 */
package com.hs114.order.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.CommentModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class ChiefCommentTask extends RequestTask {

	final ChiefInfoActivity activity;

	public ChiefCommentTask(ChiefInfoActivity activity, Bundle params, String url) {
		super(params, url);
		this.activity = activity;
	}

	@Override
	protected void onResult(String message) {
		List<CommentModel> list = new ArrayList<CommentModel>();
		Gson gson = new Gson();
		// Gson returns null for empty input, and the preset ArrayList is replaced in every case.
		list = gson.fromJson(message, new ChiefCommentTypeToken().getType());
		if (list == null) {
			activity.scrollView.onRefreshComplete();
		} else if (list.size() == 0) {
			// On an empty page the index steps back unless it is already 1, so the next request
			// asks for the same page again.
			if (activity.commentPageIndex != 1) {
				activity.commentPageIndex--;
			}
			activity.scrollView.onRefreshComplete();
		} else {
			if (activity.commentPageIndex == 2) {
				// The total count is read only from expansion1 of the first comment.
				activity.addressText.setText(StringUtils.concatNonNull("评论次数(",
						list.get(0).getExpansion1(), ")"));
			}
			for (int i = 0; i < list.size(); i++) {
				CommentModel comment = list.get(i);
				View view = LayoutInflater.from(activity.getContext()).inflate(
						R.layout.item_tab_malibu, null);
				TextView name = (TextView) view.findViewById(R.id.tab_name);
				String expansion2 = comment.getExpansion2();
				StringBuffer buffer = new StringBuffer(expansion2 == null ? "" : expansion2);
				// The first four characters are kept and the next four are replaced with
				// asterisks, e.g. "ABCDEFGHIJK" becomes "ABCD****IJK". A name of exactly four
				// characters gets "****" appended, and shorter names are shown unchanged.
				if (buffer.length() >= 4) {
					buffer.replace(4, 8, "****");
				}
				name.setText(buffer.toString());
				TextView date = (TextView) view.findViewById(R.id.text_date);
				date.setText(comment.getAddtime());
				TextView item = (TextView) view
						.findViewById(R.id.item_evaluate);
				item.setText(comment.getDes());
				RatingBar bar = (RatingBar) view.findViewById(R.id.rating);
				float count = comment.getScore1() + comment.getScore2();
				// The row rating is the plain mean of the three scores, e.g. 5, 4 and 3 give 4.0.
				float rating = (count + comment.getScore3()) / 3;
				bar.setRating(rating);
				activity.commentContainer.addView(view);
			}
			activity.scrollView.onRefreshComplete();
		}
	}

}
