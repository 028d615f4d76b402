/*
 * Shows comments with a masked account, the date part of the add time, the comment text and a star
 * rating averaged from three scores. Row views are recycled through a holder, and every value is
 * reset on each bind.
 */
package com.lannevio.smallshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.CommentModel;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

	private List<CommentModel> comments;
	private Context context;

	public CommentAdapter(Context context, List<CommentModel> comments) {
		this.context = context;
		this.comments = comments;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty.
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int index) {
		return comments.get(index);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;
		if (convertView == null) {
			holder = new CommentViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.comment_ac, null);
			holder.account = (TextView) convertView.findViewById(R.id.item_address);
			holder.date = (TextView) convertView.findViewById(R.id.item_data);
			holder.message = (TextView) convertView.findViewById(R.id.item_message);
			holder.rating = (RatingBar) convertView.findViewById(R.id.item_star_n);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		CommentModel commentModel = comments.get(position);
		// Averages the three scores as a float, so scores of 4, 5 and 3 give 4.0 stars. The rating
		// bar may round this to its own step size.
		float star = (commentModel.getScore1() + commentModel.getScore2() + commentModel
				.getScore3()) / 3.0F;

		String account = commentModel.getExpansion2();
		// A null account becomes an empty string, so the masking below needs no null check.
		String newAccount;

		// mask the middle of the account
		newAccount = account == null ? "" : account;
		// Characters 3 to 7 become five asterisks, so "13812345678" shows as "138*****678". An
		// account shorter than 3 characters is shown as it is; one of 3 to 7 characters has the
		// rest of its tail replaced.
		if (newAccount.length() >= 3) {
			StringBuffer sb = new StringBuffer(newAccount);
			sb.replace(3, 8, "*****");
			newAccount = sb.toString();
		}

		holder.account.setText(newAccount);
		// Keeps only the text before the first space, so a date-and-time value shows just its
		// date. A value without a space is shown whole.
		String data = commentModel.getAddtime().split(" ")[0];
		holder.date.setText(data);
		holder.message.setText(commentModel.getDes());
		holder.rating.setRating(star);

		return convertView;
	}
}
