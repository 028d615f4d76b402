/*
 * Displays an existing order passed in the "order" extra, together with its assigned service
 * worker held in chief, and offers pay, call, complaint and cancel actions. onCreate only loads
 * the layout and sends the worker request. It binds no views, so initViews, which binds them and
 * then calls fillViews, must run before anything reads the view fields. fillViews turns the order
 * type into a status label and icon through statusText, which updates statusIndex as it goes. The
 * pop menu and the cancel dialog wire their buttons to small listener classes, each given this
 * activity and the container or dialog it works on.
 */
package com.hs114.cookie.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs114.order.activity.ChiefInfoActivity;
import com.hs114.order.activity.PayActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.TVActivity;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.AuthHelper;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.ResourceStringResolver;
import com.lannevio.hs114_p.widget.ActionBar;

public class CookieOrderInfoActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView headerView = null;
	private TextView statusView = null;

	private TextView orderNumView = null;
	private TextView serviceTypeView = null;
	private TextView addressView = null;
	private TextView timeView = null;
	private TextView telephoneView = null;
	private TextView expansionView = null;
	private TextView chiefLinkView = null;
	private TextView specialView = null;
	private TextView detailView = null;
	private TextView orderDescView = null;
	private TextView priceView = null;
	private TextView payStatusView = null;
	private TextView chiefButtonView = null;

	ServiceModel chief = null;

	private Button payButton = null;

	private ImageView statusIcon = null;

	/**
	 * Indexed by statusIndex, so statusIndex must stay within 0 to 4.
	 */
	private int[] statusIcons = { R.drawable.search, R.drawable.pending_order,
			R.drawable.processing_order, R.drawable.pending_comment,
			R.drawable.finished_order };

	/**
	 * Starts at 0 and is changed only inside statusText; type 1 or an unknown type keeps the
	 * previous value, including across refreshes.
	 */
	private int statusIndex = 0;

	OrderModel order;

	/**
	 * Returns the label for an order type and, as a side effect, picks the icon index. Example:
	 * type 6 gives "已完成" and index 4; types 5 and 6 share the last icon, and types 4 and 7 share
	 * index 1. Unknown types return null, which setText shows as empty.
	 */
	private String statusText(int status) {
		String text = null;
		switch (status) {
		case 1:
			text = "已下单";
			break;
		case 2:
			text = "待付款";
			statusIndex = 2;
			break;
		case 3:
			text = "待评价";
			statusIndex = 3;
			break;
		case 4:
			text = "申请取消中";
			statusIndex = 1;
			break;
		case 5:
			text = "已取消";
			statusIndex = 4;
			break;
		case 6:
			text = "已完成";
			statusIndex = 4;
			break;
		case 7:
			text = "进行中";
			statusIndex = 1;
			break;
		default:
			break;
		}
		return text;
	}

	/**
	 * Sends the worker id and the order id as strings; a worker id of 0 is still sent as "0".
	 */
	private void requestOrderService(String serviceId) {
		Bundle data = new Bundle();
		data.putCharSequence("FunctionID", "60018");
		data.putCharSequence("ServiceID", serviceId);
		data.putCharSequence("oid", this.order.getId() + "");
		executeTask(new ServiceInfoRequest(this, data, true,
				"http://203.0.113.10:8099/ServerAccount.aspx"));
	}

	/**
	 * Requires every view to be bound by initViews first. The telephone shown is the worker's,
	 * taken from chief, and stays empty while chief is null; the worker name comes from the
	 * order's expansion2.
	 */
	private void fillViews() {
		String status = statusText(this.order.getOrdertype());
		this.statusView.setText(status);
		this.statusIcon
				.setImageResource(this.statusIcons[this.statusIndex]);
		String orderNum = order.getOrdernum();
		this.orderNumView.setText(orderNum);
		String serviceType = ResourceStringResolver.getStringResourceByName(
				"code" + order.getServicetypeid(), getResources());
		this.serviceTypeView.setText(serviceType);
		String add = order.getSreviceaddress();
		this.addressView.setText(add);
		String time = order.getServicetime();
		this.timeView.setText(time);
		String chiefName = order.getExpansion2();
		this.expansionView.setText(chiefName);
		String chiefTel = "";
		if (this.chief != null) {
			chiefTel = this.chief.getTelephone();
		}
		this.telephoneView.setText(chiefTel);
		this.specialView.setText(order.getSpecial());
		this.orderDescView.setText(order.getOrderdec());
		String price = order.getPrice() + "";
		// A price whose string form is "0.0" means it has not been quoted, so a waiting message
		// replaces the number; any other value is shown as is.
		price = "0.0".equals(price) ? "等待服务人员确认" : price;
		this.priceView.setText(price);

		String payTime = order.getPaytime();
		String payStatus = "";
		// A non-empty pay time marks the order as paid and disables the pay button; a null or
		// empty pay time keeps the button enabled.
		if (payTime != null && !payTime.equals("")) {
			payStatus = "已支付";
			this.payButton.setEnabled(false);
		} else {
			payStatus = "未支付";
			this.payButton.setEnabled(true);
		}
		this.payStatusView.setText(payStatus);
	}

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.stanActionBar);
		actionBar.setTitle("订单详情");
		actionBar.setLeftIconAction(R.drawable.action_button_back,
				new CookieOrderInfoCloseListener(this));
		actionBar.setRightIconAction(R.drawable.action_button_refresh,
				new CookieOrderInfoRefreshListener(this));
	}

	/**
	 * Ids do not follow the field names: orderNumView uses R.id.comboView, detailView uses
	 * R.id.priceView, priceView uses R.id.price, and the pay button uses R.id.submitButton.
	 */
	public void initViews() {
		this.initActionBar();
		this.statusView = (TextView) findViewById(R.id.statusView);

		this.orderNumView = (TextView) findViewById(R.id.comboView);
		this.serviceTypeView = (TextView) findViewById(R.id.serviceTypeView);
		this.addressView = (TextView) findViewById(R.id.addressView);
		this.timeView = (TextView) findViewById(R.id.serviceTimeView);
		this.telephoneView = (TextView) findViewById(R.id.telephoneView);
		this.specialView = (TextView) findViewById(R.id.specialView);
		this.detailView = (TextView) findViewById(R.id.priceView);
		this.orderDescView = (TextView) findViewById(R.id.orderDescView);
		this.priceView = (TextView) findViewById(R.id.price);
		this.payStatusView = (TextView) findViewById(R.id.payStatus);
		this.chiefButtonView = (TextView) findViewById(R.id.chiefButtonView);
		this.expansionView = (TextView) findViewById(R.id.expansionView);
		this.chiefLinkView = (TextView) findViewById(R.id.chiefLinkView);

		this.payButton = (Button) findViewById(R.id.submitButton);
		this.statusIcon = (ImageView) findViewById(R.id.statusIcon);

		this.chiefButtonView.setOnClickListener(this);
		this.payButton.setOnClickListener(this);
		this.chiefLinkView.setOnClickListener(this);
		findViewById(R.id.priceTableLink).setOnClickListener(this);
		// Runs last, after every view field has been assigned.
		this.fillViews();
	}

	/**
	 * Built with this activity so replies can be routed back to it.
	 */
	Handler handler = new CookieOrderInfoHandler(this);

	/**
	 * Builds the detail request for the given order id and sends it through CancelOrderRequest.
	 */
	public void requestOrderDetail(String orderId) {
		Bundle data = new Bundle();
		data.putCharSequence("FunctionID", "60019");
		data.putCharSequence("OrderID", orderId);
		executeTask(new CancelOrderRequest(this, data, true,
				"http://203.0.113.10:8099/ServerOrder.aspx"));
	}

	/**
	 * Each call inflates a new menu and inserts it at child index 1 of contentView, aligned to the
	 * top-right of popAnchor with a 10 px top margin and a 55 px right margin. Every button's
	 * listener receives contentView along with this activity.
	 */
	public void addServiceButtons() {
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout popMenu = (LinearLayout) inflater.inflate(
				R.layout.view_orderinfo_money_pop, null);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.popAnchor);
		lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.popAnchor);
		lp.setMargins(0, 10, 55, 0);
		popMenu.setLayoutParams(lp);
		TextView complaintButton = (TextView) popMenu
				.findViewById(R.id.complainButton);
		TextView cancelButton = (TextView) popMenu
				.findViewById(R.id.cancelButton);
		TextView callButton = (TextView) popMenu.findViewById(R.id.callButton);
		TextView cancelButton0 = (TextView) popMenu
				.findViewById(R.id.cancelButton0);
		RelativeLayout contentView = (RelativeLayout) findViewById(R.id.contentView);
		contentView.addView(popMenu, 1);
		// A non-zero worker id gets the complaint label and ReloadPromptListener; zero gets the
		// consult label and a different listener.
		if (order.getSreviceid() != 0) {
			complaintButton.setText("我要投诉");
			complaintButton.setOnClickListener(new ReloadPromptListener(this,
					contentView));
		} else {
			complaintButton.setText("我要咨询");
			complaintButton.setOnClickListener(new CookieOrderInfoRetryListener(
					this, contentView));
		}
		callButton.setOnClickListener(new CallServiceListener(this,
				contentView));
		cancelButton0.setOnClickListener(new DismissViewListener(this,
				contentView));
		cancelButton.setOnClickListener(new CancelOrderPromptListener(this,
				contentView));
	}

	/**
	 * 取消订单
	 */
	public void showCancelDialog() {
		// Builds the dialog before setView and show so the custom layout is in place when it
		// appears.
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout = inflater.inflate(R.layout.dialog_cancel_complain, null);
		AlertDialog dlg = new AlertDialog.Builder(this).create();
		Button closeButton = (Button) layout.findViewById(R.id.cancelButton0);
		Button submitButton = (Button) layout.findViewById(R.id.confirmButton);
		CheckBox checkBox0 = (CheckBox) layout.findViewById(R.id.checkBox0);
		CheckBox checkBox1 = (CheckBox) layout.findViewById(R.id.checkBox1);
		CheckBox checkBox2 = (CheckBox) layout.findViewById(R.id.checkBox2);
		CheckBox checkBox3 = (CheckBox) layout.findViewById(R.id.checkBox3);
		// The close button receives only the dialog, while the submit listener also receives all
		// four check boxes.
		closeButton.setOnClickListener(new DialogDismissListener(this, dlg));
		submitButton.setOnClickListener(new ComplaintSubmitListener(this,
				checkBox0, checkBox1, checkBox2, checkBox3, dlg));
		dlg.setView(layout);
		dlg.show();
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {// 服务人员直达
		case R.id.chiefButtonView:
			// Requires a worker with a name, because the detail screen is handed the ServiceModel;
			// otherwise a toast says no worker is booked yet.
			if (this.chief != null && this.chief.getName() != null) {
				intent = new Intent(this, ChiefInfoActivity.class);
				intent.putExtra("serviceModel", chief);
				startActivity(intent);
			} else {
				DisplayUtils.showToast("您的订单还没有预约服务人员");
			}
			break;
		case R.id.chiefLinkView:
			// Needs only a telephone on chief, not a name.
			if (this.chief != null && this.chief.getTelephone() != null) {
				AuthHelper.showCallDialog(this, this.fragmentManager,
						this.chief.getTelephone(), "是否要给服务人员打电话？");
			} else {
				DisplayUtils.showToast("您的订单还没有预约服务人员");
			}
			break;
		case R.id.submitButton:// 支付按钮
			// Payment opens only once a price above zero is set. This screen finishes right after
			// starting PayActivity, so it does not receive the answer to request code 8.
			if (order.getPrice() > 0) {
				intent = new Intent(this, PayActivity.class);
				intent.putExtra("orderID", order.getId() + "");
				intent.putExtra("order", order);
				startActivityForResult(intent, 8);
				finish();
			} else {
				DisplayUtils.showToast("服务人员还没有确认价格不能付款，请耐心等待");
			}
			break;
		case R.id.priceTableLink:
			// The price table link hands the whole order to TVActivity.
			intent = new Intent(this, TVActivity.class);
			intent.putExtra("order", order);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cookorder_info);
		this.order = (OrderModel) this.getIntent().getSerializableExtra(
				"order");
		// Returning after finish() keeps requestOrderService from reading a null order.
		if (this.order == null) {
			this.finish();
			return;
		}
		this.requestOrderService(this.order.getSreviceid() + "");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.cookie_order_info, menu);
		return true;
	}

}
