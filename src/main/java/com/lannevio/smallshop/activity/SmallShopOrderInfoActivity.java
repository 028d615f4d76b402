/*
 * Order detail screen for a shop order received as the serializable "order" extra. onCreate only
 * starts a company-info request; bindOrderInfo, reached through initViews, reads both order and
 * company, so views must be built after company is set. Clicks on the detail fields open the shop,
 * dial the company, hand the order to TVActivity or start payment, while addServiceButtons and
 * showCancelDialog build a service-action strip and a checkbox complaint dialog whose work is done
 * by separate listener classes.
 */
package com.lannevio.smallshop.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs114.order.activity.PayActivity;
import com.lannevio.diningroom.activity.DiningHallActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.TVActivity;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.AuthHelper;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.ResourceStringResolver;
import com.lannevio.hs114_p.widget.ActionBar;

public class SmallShopOrderInfoActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView tvButton = null;
	
	private TextView statusView = null;
	
	private TextView orderNumView = null;
	
	private TextView serviceTypeView = null;
	
	private TextView addressView = null;
	
	private TextView timeView = null;
	
	private TextView phoneView = null;
	
	private TextView companyNameView = null;
	
	private TextView callView = null;
	
	private TextView specialView = null;
	
	private TextView remarkView = null;
	
	private TextView orderDescView = null;
	
	private TextView priceView = null;
	
	private TextView payStatusView = null;
	
	private TextView businessView = null;

	private ServiceModel service = null;

	/**
	 * Set from the intent in onCreate; every request and binding step reads it, so a missing extra
	 * finishes the activity before any request.
	 */
	OrderModel order;

	private Button payButton = null;

	/**
	 * bindOrderInfo and onClick dereference this, so it must be set before initViews runs or any
	 * of those views is clicked.
	 */
	ComplanyModel company;

	Handler handler = new RefreshHandler(this);

	/**
	 * Maps the order type code to its status label; codes 7 and 8 share one label, and any code
	 * outside 1 to 8 returns null, which bindOrderInfo passes straight to the status view.
	 */
	private String orderTypeText(int ordertype){
		String orderTypeText = null;
		switch (ordertype) {
		case 1:
			orderTypeText = "已下单";
			break;
		case 2:
			orderTypeText = "待付款";
			break;
		case 3:
			orderTypeText = "待评价";
			break;
		case 4:
			orderTypeText = "申请取消中";
			break;
		case 5:
			orderTypeText = "已取消";
			break;
		case 6:
			orderTypeText = "已完成";
			break;
		case 7:
		case 8:
			orderTypeText = "进行中";
			break;
		}
		return orderTypeText;
	}
	private void initTitleBar() {
		actionBar = (ActionBar) this.findViewById(R.id.title_bar);
		actionBar.setTitle("订单详情");
		actionBar.setLeftIconAction(R.drawable.back_selector,
				new BackClickListener(this));
		actionBar.setRightIconAction(R.drawable.btn_refresh_selector,
				new RefreshClickListener(this));
	}

	/**
	 * Fills the detail views from order and company and sets the pay button's enabled state; both
	 * fields must be non-null on entry.
	 */
	private void bindOrderInfo() {
		/*
		 * 订单状态
		 */
		String orderStatusTxt = orderTypeText(order.getOrdertype());

		statusView.setText(orderStatusTxt);

		String sNum = order.getOrdernum();
		orderNumView.setText(sNum);

		String sType = ResourceStringResolver.getStringResourceByName(
				"code" + order.getServicetypeid(), getResources());

		serviceTypeView.setText(sType);

		String sChuxiau = order.getSreviceaddress();

		addressView.setText(sChuxiau);
		String sStartTime = order.getServicetime();
		// Cuts the time at its last colon, so a value like "10:30:00" displays as "10:30".
		sStartTime = sStartTime.substring(0, sStartTime.lastIndexOf(":"));
		timeView.setText(sStartTime);

		String sName = company.getCompanyname();
		companyNameView.setText(sName);

		String sTelePhone = "";
		if (company != null) {
			sTelePhone = company.getTelephone();
		}
		phoneView.setText(sTelePhone);

		String strRemark = order.getSpecial();
		specialView.setText(strRemark);

		orderDescView.setText(order.getOrderdec());

		// A price whose text form is "0.0" is shown as awaiting staff confirmation instead of a
		// number.
		String strPrice = order.getPrice() + "";
		if ("0.0".equals(strPrice)) {
			strPrice = "等待服务人员确认";
		}
		priceView.setText(strPrice);
		String strPriceTime = order.getPaytime();

		// Any non-empty pay time counts as paid and disables the pay button; null or empty leaves
		// it enabled.
		if (strPriceTime != null && !strPriceTime.equals("")) {
			strPriceTime = "已支付";
			payButton.setEnabled(false);
		} else {
			strPriceTime = "未支付";
			payButton.setEnabled(true);
		}
		payStatusView.setText(strPriceTime);

	}

	/**
	 * Requests function 80521 with the order id from Canteen.aspx through CompanyInfoRequestTask,
	 * which receives this activity.
	 */
	public void requestOrderInfo() {
		Bundle data = new Bundle();
		data.putString("FunctionID", "80521");
		data.putString("oid", order.getId() +"");
		executeTask(new CompanyInfoRequestTask(this, data, true,
				"http://203.0.113.10:8099/Canteen.aspx"));
	}

	/**
	 * Sends function 60019 with the given order number to ServerOrder.aspx through
	 * RefundRequestTask; unlike requestOrderInfo it puts the values as CharSequence.
	 */
	public void requestServerOrder(String num) {
		Bundle data1 = new Bundle();
		data1.putCharSequence("FunctionID", "60019");
		data1.putCharSequence("OrderID", num);
		executeTask(new RefundRequestTask(this, data1, true,
				"http://203.0.113.10:8099/ServerOrder.aspx"));
	}

	/**
	 * Looks up every detail view, registers this activity as click handler for the four clickable
	 * ones handled in onClick, then binds data, so it needs order and company already set.
	 */
	public void initViews() {
		initTitleBar();
		tvButton = (TextView) findViewById(R.id.tv_activity_button);

		statusView = (TextView) this.findViewById(R.id.shop_order_status);
		orderNumView = (TextView) this.findViewById(R.id.shop_order_num);
		
		serviceTypeView = (TextView) this.findViewById(R.id.txt_order_info_type1);
		addressView = (TextView) this.findViewById(R.id.shop_order_address);
		timeView = (TextView) this.findViewById(R.id.txt_order_info_time1);
		phoneView = (TextView) findViewById(R.id.shop_order_telephone);
		specialView = (TextView) this.findViewById(R.id.txt_order_info_request);
		remarkView = (TextView) this.findViewById(R.id.txt_order_info_remark);
		orderDescView = (TextView) this.findViewById(R.id.txt_order_remark);
		priceView = (TextView) this.findViewById(R.id.txt_order_price);
		payStatusView = (TextView) this.findViewById(R.id.txt_order_paystatus1);
		businessView = (TextView) this.findViewById(R.id.shop_order_temp1);
		companyNameView = (TextView) findViewById(R.id.shop_order_name);

		callView = (TextView) this.findViewById(R.id.shop_order_temp);

		payButton = (Button) this.findViewById(R.id.order_info_button);

		businessView.setOnClickListener(this);
		payButton.setOnClickListener(this);
		callView.setOnClickListener(this);
		tvButton.setOnClickListener(this);
		bindOrderInfo();
	}

	/**
	 * Inflates a row of service actions and places it at child index 1 of rl_order_info, aligned
	 * to the top-right of order_info_detail with a 10 px top and 55 px right margin. Each action
	 * listener receives rl_order_info.
	 */
	public void addServiceButtons() {
		LinearLayout ll = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.view_order_service_button, null);
		RelativeLayout.LayoutParams lpRel = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lpRel.addRule(RelativeLayout.ALIGN_TOP, R.id.order_info_detail);
		lpRel.addRule(RelativeLayout.ALIGN_RIGHT, R.id.order_info_detail);
		lpRel.setMargins(0, 10, 55, 0);
		ll.setLayoutParams(lpRel);
		TextView tv_complain = (TextView) ll
				.findViewById(R.id.order_service_feedback);

		TextView tv_repair = (TextView) ll
				.findViewById(R.id.order_service_repair);

		TextView tv_refund = (TextView) ll
				.findViewById(R.id.order_service_refund);


		TextView tv_delete = (TextView) ll
				.findViewById(R.id.order_service_delete);

		RelativeLayout rl_order_info = (RelativeLayout) this
				.findViewById(R.id.rl_order_info);

		rl_order_info.addView(ll, 1);

		// A nonzero service id labels the first action as a complaint with one listener; zero
		// labels it as a consultation with another.
		if (order.getSreviceid() != 0) {
			tv_complain.setText("我要投诉");
			tv_complain.setOnClickListener(new DismissViewAndRunListener(this,rl_order_info));
		} else {
			tv_complain.setText("我要咨询");
			tv_complain.setOnClickListener(new RemoveViewAndShareListener(this,rl_order_info));
		}

		tv_refund.setOnClickListener(new CallServiceClickListener(this,rl_order_info));
		tv_delete.setOnClickListener(new RemoveViewClickListener(this,rl_order_info));
		tv_repair.setOnClickListener(new RefundClickListener(this,rl_order_info));
	}

	/**
	 * Builds a dialog from the complaint layout; the submit listener gets all four checkboxes plus
	 * the dialog, and the close button only gets the dialog.
	 */
	public void showCancelDialog() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.view_complain_dialog, null);
		AlertDialog dialog = new AlertDialog.Builder(this).create();

		Button comp_delete = (Button) contentView
				.findViewById(R.id.order_service_delete);
		Button comp_submmit = (Button) contentView
				.findViewById(R.id.order_complain_modify);
		CheckBox comp_cb1 = (CheckBox) contentView.findViewById(R.id.comp_cb1);
		CheckBox comp_cb2 = (CheckBox) contentView.findViewById(R.id.comp_cb2);
		CheckBox comp_cb3 = (CheckBox) contentView.findViewById(R.id.comp_cb3);
		CheckBox comp_cb4 = (CheckBox) contentView.findViewById(R.id.comp_cb4);

		comp_delete.setOnClickListener(new DialogDismissClickListener(this,dialog));
		comp_submmit.setOnClickListener(new ComplaintSubmitListener(this,comp_cb1,comp_cb2,comp_cb3,comp_cb4,dialog));
		dialog.setView(contentView);
		dialog.show();
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.tv_activity_button: {
			Intent i = new Intent(SmallShopOrderInfoActivity.this, TVActivity.class);
			i.putExtra("order", order);
			startActivity(i);
			break;
		}
		// Opens the shop's own screen only when the company has a business time: service type 15
		// goes to SmallShopSearchActivity and 16 to DiningHallActivity, both given the company id
		// as "cid".
		case R.id.shop_order_temp1: {
			if (company.getBusinesstime() != null) {
				Intent i2 = new Intent();
				if (order.getServicetypeid() == 15) {
					i2.setClass(SmallShopOrderInfoActivity.this, SmallShopSearchActivity.class);
				} else if (order.getServicetypeid() == 16) {
					i2.setClass(SmallShopOrderInfoActivity.this, DiningHallActivity.class);
				}

				i2.putExtra("cid", company.getId());
				startActivity(i2);

			} else {
				DisplayUtils.showToast("您的订单还没有预约服务人员");
			}
			break;
		}
		case R.id.shop_order_temp: {
			// Without a company phone the same not-yet-assigned toast is shown instead of the call
			// dialog.
			if (company.getTelephone() != null) {
				AuthHelper.showCallDialog(SmallShopOrderInfoActivity.this,
						fragmentManager, company.getTelephone(), "是否要给服务人员打电话？");

			} else {
				DisplayUtils.showToast("您的订单还没有预约服务人员");
			}
			break;
		}
		case R.id.order_info_button: {
			// Payment also needs a positive price: price 0 shows the wait-for-price toast, while
			// price 25 opens PayActivity with the order and its id as text; any other type gets
			// the wait-for-dispatch toast.
			if (order.getOrdertype() == 7) {
				// 进行中才可以支付
				if (order.getPrice() <= 0) {
					DisplayUtils.showToast("服务人员还没有确认价格不能付款，请耐心等待");
				} else {
					Intent i = new Intent(SmallShopOrderInfoActivity.this, PayActivity.class);

					i.putExtra("orderID", order.getId() + "");
					i.putExtra("order", order);

					// Starts payment with request code 8 and closes this screen straight after.
					startActivityForResult(i, 8);
					finish();
				}

			} else {
				DisplayUtils.showToast("请等待店铺派单后再付款");
			}

			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smallshop_order_info);

		order = (OrderModel) getIntent().getSerializableExtra("order");

		if (order != null) {
			requestOrderInfo();
		} else {
			finish();
		}
	}
}
