/*
 * Shows the rating screen for an order read from the "om" extra. For service types 15 and 16,
 * onCreate requests canteen info by order and reuses the order id as the service id; for other
 * types it binds the ServiceModel extra when one is present. It then requests the provider account
 * for that service id and order, and wires the submit button to CommentSubmitListener with the
 * order id.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hs114.order.widget.OrderServiceInfoLayout;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.CommentModel;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.List;

public class CommentActivity extends BaseActivity{
	OrderModel order;
	int serviceId;
	ComplanyModel company;
	List<CommentModel> comments;
	OrderServiceInfoLayout serviceInfoLayout = null;
	RatingBar qualityRating = null;
	RatingBar serviceRating = null;
	RatingBar attitudeRating = null;
	TextView scoreText = null;
	private Button submitButton = null;
 
	float defaultRating =5;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		this.actionBar =(ActionBar) this.findViewById(R.id.comment_titlebar);
		this.actionBar.setTitle(R.string.evaluation_service_text);
		this.actionBar.setRightIconAction(R.drawable.title_bar_home_icon, new  CommentEmptyClickListener(this));
		this.actionBar.setLeftIconAction(R.drawable.title_bar_back_icon,
				new CommentCloseListener(this));
		serviceInfoLayout = (OrderServiceInfoLayout) this
				.findViewById(R.id.order_servicelayout);
				Intent intent = this.getIntent();
				order = (OrderModel) intent.getSerializableExtra("om");
				ServiceModel service = (ServiceModel) intent
						.getSerializableExtra("serviceModel");
				// Defaults to 0 when the "serviceID" extra is missing.
				serviceId = intent.getIntExtra("serviceID", 0);
				// serviceId is overridden before loadServerAccount runs, so for types 15 and 16
				// that request sends the order id. For example, order id 42 sends ServiceID "42"
				// whatever "serviceID" held.
				if(order.getServicetypeid()==15||order.getServicetypeid()==16){
					loadCanteen();
					serviceId = order.getId();
				}else if(service != null){
					bindServiceInfo(service);	
				}
				// Defaults to 0 when "orderID" is absent; the same value goes to both the account
				// request and the submit listener.
				final int orderId = intent.getIntExtra("orderID", 0);
				this.loadServerAccount(serviceId + "", orderId + "");
				submitButton = (Button) this.findViewById(R.id.order_rating_button);
				submitButton.setOnClickListener(new CommentSubmitListener(
						CommentActivity.this, orderId));
				// These fields are still null when CommentSubmitListener is constructed above;
				// they are assigned only afterwards.
				scoreText = (TextView) findViewById(R.id.rating_score_text);
				qualityRating = (RatingBar) findViewById(R.id.comment_quality_rating);
				serviceRating = (RatingBar) findViewById(R.id.comment_service_rating);
				attitudeRating = (RatingBar) findViewById(R.id.comment_attitude_rating);
	}
	/**
	 * Unlike the detail page, the whole getExpansion2 string is shown as the type text, with no
	 * cut at "|". The deal count and star level are converted with Integer.valueOf and
	 * Float.valueOf.
	 */
	void bindServiceInfo(ServiceModel model) {
		if (model != null) {
			// 头像
			if (!StringUtils.isBlank(model.getExpansion1())) {
				ImageLoaderUtils.displayImage(
						serviceInfoLayout.getHeadView(),
						"http://203.0.113.10:8099/" + model.getExpansion1());
			}
			serviceInfoLayout.hideButtons();
			serviceInfoLayout.setName(model.getName());
			serviceInfoLayout.setTyle(model.getExpansion2());
			serviceInfoLayout.setServiceCount(Integer.valueOf(model
					.getDealnum()));
			serviceInfoLayout.setRatinBar(Float.valueOf(model.getStarlevel()));

		}
	}

	/**
	 * Both ids are sent as strings, so a missing order id goes out as "0".
	 */
	private void loadServerAccount(String serviceId, String oid) {
		Bundle b = new Bundle();

		b.putCharSequence("FunctionID", "60018");
		b.putCharSequence("ServiceID", serviceId);
		b.putCharSequence("oid", "" + oid);

		this.executeTask(new CommentServiceTask(this, b, true,
				"http://203.0.113.10:8099/ServerAccount.aspx"));
	}

	/**
	 * 取得点餐信息
	 */
	public void loadCanteen() {
		// Keyed only by the order id under function ID 80521; CompanyInfoTask handles the reply.
		Bundle b = new Bundle();
		b.putString("FunctionID", "80521");
		b.putString("oid", order.getId() + "");
		executeTask(new CompanyInfoTask(this, b, true,
				"http://203.0.113.10:8099/Canteen.aspx"));
	}
	/**
	 * Requires company to be set before the call. It asks for page 1 with a page size of 10000 and
	 * Type "2", so all comments come back in one page instead of being paged as on the detail
	 * screen.
	 */
	final void loadComments() {

		Bundle params = new Bundle();

		params.putCharSequence("FunctionID", "60013");
		params.putCharSequence("ServiceId", "" + company.getId());
		params.putCharSequence("PageSize", "10000");
		params.putCharSequence("PageIndex", "1");
		params.putCharSequence("Type", "2");
		this.executeTask(new CommentRatingTask(this, params,
				"http://203.0.113.10:8099/Comment.aspx"));
	}

}
