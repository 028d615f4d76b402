/*
 * Loads and shows a store's reviews. onCreate takes the company from the intent, closes if it is
 * absent, and uses its id as the service id. initViews binds the count, average score, rating bar
 * and list, then sends the request. CommentLoadCallback receives the request's result.
 */
package com.lannevio.smallshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.CommentModel;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.widget.ActionBar;
import com.lannevio.smallshop.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopRemarkActivity extends BaseActivity {

	private int companyId;

	private ComplanyModel company;

	private ArrayList<String> tags = new ArrayList<String>();
	// 评论内容
	List<CommentModel> comments = new ArrayList<CommentModel>();
	// 评论的个数
	TextView countText;
	// 平均评分
	TextView averageText;
	// 总体评论星
	RatingBar ratingBar;
	/**
	 * 平均分
	 */
	float rating;

	ListView commentListView;
	CommentAdapter commentAdapter;

	private void initViews() {
		initActionBar();
		// The views are bound before loadComments runs, which is the last step of initViews.
		countText = (TextView) findViewById(R.id.ss_remark_comment_count);// 评论数量
		averageText = (TextView) findViewById(R.id.ss_remark_comment_average_score);// 平均评分
		ratingBar = (RatingBar) findViewById(R.id.ebd_shop_middle_score);// 总体评分
		commentListView = (ListView) findViewById(R.id.ss_remark_comment_list);
		loadComments();
	}

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.ss_remark_shop_actionbar);
		actionBar.setTitle("店铺评价");
		actionBar.setLeftIconAction(R.drawable.icon_close,
				new FinishRemarkClickListener(this));
		actionBar.hideRightActions();
	}

	/**
	 * 加载店铺评论
	 */
	private void loadComments() {
		Bundle bundle = new Bundle();
		// The values are stored as CharSequence, not with putString.
		bundle.putCharSequence("FunctionID", "60013");
		bundle.putCharSequence("ServiceId", String.valueOf(companyId));
		// Page 1 with a page size of 10000 asks for up to 10000 reviews in a single request.
		bundle.putCharSequence("PageSize", "10000");
		bundle.putCharSequence("PageIndex", "1");
		// The type value 2 is sent as given.
		bundle.putCharSequence("Type", "2");
		executeTask(new CommentLoadCallback(this, bundle, "http://203.0.113.10:8099/Comment.aspx"));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ss_shop_reamrk_layout);
		Intent intent = this.getIntent();
		company = (ComplanyModel) intent.getSerializableExtra("cm");
		if (company == null) {
			finish();
			// Returning keeps getId from being called on a null company.
			return;
		}
		companyId = company.getId();
		initViews();
	}

}
