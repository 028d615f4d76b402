/*
 * Shows a monthly order passed as the serialized "order" extra. If a provider is assigned
 * (getSreviceid is non-zero), onCreate shows the provider card and requests the provider account;
 * otherwise it shows a hint view. bindOrderInfo then fills the order text fields and wires the
 * commission and wage buttons. The public methods issue order requests (confirm and cancel
 * agreement), build an action strip overlaid on the title bar, and show the cancel-reason dialog,
 * all reading the order field set in onCreate. onActivityResult closes this screen with RESULT_OK
 * when request 6 or 8 succeeds.
 */
package com.hs114.order.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs114.order.widget.OrderServiceInfoLayout;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.DateUtil;
import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

/**
 * 包月订单详情
 */
public class MonthOrderInfoActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Starts INVISIBLE; showServiceInfo and showHintView switch between it and hintText.
	 */
	private OrderServiceInfoLayout serviceInfoLayout = null;
	private TextView hintText = null;
	OrderModel order = null;

	private Button commissionButton;// 佣金
	private Button wageButton;// 工资
	private TextView statusText;

	/**
	 * The comment-or-call choice below reads the order field, not the order parameter. Order type
	 * 3 gets a comment button and every other type gets a call button.
	 */
	void bindServiceInfo(ServiceModel model, OrderModel order) {
		if (model != null) {
			// 头像
			if (!StringUtils.isBlank(model.getExpansion1())) {
				ImageLoaderUtils.displayImage(
						serviceInfoLayout.getHeadView(),
						"http://203.0.113.10:8099/" + model.getExpansion1());
			}
			serviceInfoLayout.hideServiceCount();
			serviceInfoLayout.setName(model.getName());
			int ordertype = model.getType();
			String tip = "";
			// Types other than 1, 2 and 3 leave the type text empty.
			switch (ordertype) {
			case 1:
				tip = "服务人员";
				break;
			case 2:
				tip = "经理人";
				break;
			case 3:
				tip = "服务公司";
				break;
			}
			serviceInfoLayout.setTyle(tip);
			// The deal count and star level are converted with Integer.valueOf and Float.valueOf,
			// as in CommentActivity.
			serviceInfoLayout.setServiceCount(Integer.valueOf(model
					.getDealnum()));
			serviceInfoLayout.setRatinBar(Float.valueOf(model.getStarlevel()));
			if (this.order.getOrdertype() == 3)
				serviceInfoLayout.setCommentButton(new ServiceCommentListener(
						this, model));
			else
				serviceInfoLayout.setTelIconButton(new ContactServiceClickListener(
						this, model));

			// Tapping anywhere on the card opens the provider through ServicePeopleOpenListener.
			serviceInfoLayout
					.setOnClickListener(new ServicePeopleOpenListener(this,
							model));
		}
	}

	/**
	 * Used only when a provider is assigned; the no-provider branch in onCreate sets the same
	 * title with different listeners.
	 */
	private void setupActionBar(ActionBar actionBar, OrderModel order) {
		actionBar.setTitle("订单详情");
		actionBar.setLeftIconAction(R.drawable.title_bar_back_icon,
				new MonthOrderFinishListener(this));
		actionBar.setRightIconAction(R.drawable.infobar_refresh_36,
				new MonthOrderReloadListener(this));
	}

	// 根据服务ID动态获取相关服务信息,可能是经理人,公司,服务人员
	private void loadServiceAccount(String serviceId) {
		// Same function ID and endpoint as CommentActivity.loadServerAccount. The order id is
		// taken from the order field, so order must be set before this is called.
		Bundle b = new Bundle();
		b.putCharSequence("FunctionID", "60018");
		b.putCharSequence("ServiceID", serviceId);
		b.putCharSequence("oid", "" + order.getId());
		executeTask(new ServiceInfoCallback(this, b, true,
				"http://203.0.113.10:8099/ServerAccount.aspx"));
	}

	private TextView orderNumText;// 服务订单编号
	private TextView expansionText;
	private TextView specialText; // 特殊需求
	private TextView serviceAddressText;// 服务地址
	private TextView serviceTimeText;
	private TextView orderDescText;
	private TextView telText;

	/**
	 * Looks up every view before filling any, so setContentView must already have run. The
	 * commission and wage buttons are routed to onClick.
	 */
	private void bindOrderInfo() {
		orderNumText = (TextView) findViewById(R.id.monthorder_order_ordernum);
		expansionText = (TextView) findViewById(R.id.monthorder_order_expansion);
		serviceAddressText = (TextView) findViewById(R.id.monthorder_order_saddress_residue);
		serviceTimeText = (TextView) findViewById(R.id.monthorder_order_sdate_residue);
		telText = (TextView) findViewById(R.id.monthorder_tel_residue);
		orderDescText = (TextView) findViewById(R.id.monthorder_order_orderdesc);
		statusText = (TextView) findViewById(R.id.monthorder_state);
		commissionButton = (Button) findViewById(R.id.commission_button);
		wageButton = (Button) findViewById(R.id.wage_button);
		commissionButton.setOnClickListener(this);
		wageButton.setOnClickListener(this);
		specialText = (TextView) findViewById(R.id.monthorder_order_special);
		int ordertype = order.getOrdertype();
		String status = "";
		// Only order type 10 gets a status label; every other value shows an empty status.
		switch (ordertype) {
		case 10:
			status = "服务中";
			break;
		}
		statusText.setText(status);

		specialText.setText(order.getSpecial());
		orderNumText.setText(order.getOrdernum());
		expansionText.setText(order.getExpansion3());
		serviceAddressText.setText(order.getSreviceaddress());
		serviceTimeText.setText(DateUtil.formatChineseDate(order
				.getServicetime()));
		// The phone number shown is the one stored under "correntUserTel" in the vars preferences,
		// not a field of the order, and "没有联系电话" appears when nothing is stored.
		telText.setText(PreferencesHelper.getVarsPrefs().getString(
				"correntUserTel", "没有联系电话"));
		orderDescText.setText(order.getOrderdec());
	}

	/**
	 * Inflates the action strip and inserts it as child 2 of detail_root_layout, so it is drawn
	 * above the first two children. The ALIGN rules anchor it to the title bar's top-right corner,
	 * which works only if titlebar is a sibling inside that RelativeLayout. The margins are in
	 * pixels: 10 from the top and 55 from the right.
	 */
	public void addOrderActionButtons() {
		LinearLayout actionView = null;
		actionView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.orderlist_item_view, null);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.titlebar);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.titlebar);
		layoutParams.setMargins(0, 10, 55, 0);
		actionView.setLayoutParams(layoutParams);
		TextView cancelButton = (TextView) actionView
				.findViewById(R.id.orderlist_item_cancel);
		// 状态
		TextView statusButton = (TextView) actionView
				.findViewById(R.id.orderlist_item_btn);
		TextView callservier = (TextView) actionView
				.findViewById(R.id.orderlist_item_call);
		TextView completeOrder = (TextView) actionView
				.findViewById(R.id.orderlist_item_complete);
		RelativeLayout container = (RelativeLayout) this
				.findViewById(R.id.detail_root_layout);
		container.addView(actionView, 2);
		String status = "";
		// With a provider assigned, the left action files a complaint; otherwise it calls the
		// hotline.
		if (order.getSreviceid() != 0) {
			cancelButton.setText("我要投诉");
			cancelButton.setOnClickListener(new ContactDialogListener(
					this, container));
		} else {
			cancelButton.setText("我要咨询");
			cancelButton.setOnClickListener(new CallHotlineListener(this,
					container));
		}
		callservier.setOnClickListener(new DismissLayoutListener(this,
				container));
		// Order types 4 and 11 show a pending-cancel label, 5 shows cancelled, and any other value
		// offers "取消订单".
		switch (order.getOrdertype()) {
		case 4:
			status = "订单取消申请中";
			break;
		case 5:
			status = "订单取消成功";
			break;
		case 11:
			status = "服务人员申请取消订单中";
			break;
		default:
			status = "取消订单";
		}

		completeOrder.setOnClickListener(new RefundClickListener(
				MonthOrderInfoActivity.this, container));
		statusButton.setText(status);
		statusButton.setOnClickListener(new MonthOrderLayoutResetListener(this,
				container));
	}

	/**
	 * Sends function ID 60019 with the order id; RefundResultCallback handles the reply.
	 */
	public void confirmOrder(String orderId) {
		Bundle b = new Bundle();
		b.putCharSequence("FunctionID", "60019");
		b.putCharSequence("OrderID", orderId);
		this.executeTask(new RefundResultCallback(this, b, true,
				"http://203.0.113.10:8099/ServerOrder.aspx"));
	}

	/**
	 * Unlike the other parameters, AgreeCancel is put as an int, with customDecide passed through
	 * unchanged; EmptyResponseCallback handles the reply.
	 */
	public void sendCancelAgreement(String orderid, int customDecide) {
		Bundle b = new Bundle();
		b.putCharSequence("FunctionID", "60029");
		b.putCharSequence("OrderID", orderid);
		b.putInt("AgreeCancel", customDecide);
		this.executeTask(new EmptyResponseCallback(this, b, true,
				"http://203.0.113.10:8099/ServerOrder.aspx"));
	}

	public void showCancelDialog() {
		// The dialog is created before the listeners so both of them receive the same instance;
		// the view is attached with setView just before show.
		AlertDialog dialog = null;
		View dialogView = LayoutInflater.from(this)
				.inflate(R.layout.cancel_dialog_view, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(MonthOrderInfoActivity.this);
		dialog = builder.create();
		// In this dialog layout, the dismiss button uses the id orderlist_item_complete, the same
		// id name as the strip's complete button.
		Button cancelButton = (Button) dialogView.findViewById(R.id.orderlist_item_complete);
		Button submitButton = (Button) dialogView.findViewById(R.id.submit);
		CheckBox cb1 = (CheckBox) dialogView.findViewById(R.id.cb1);
		CheckBox cb2 = (CheckBox) dialogView.findViewById(R.id.cb2);
		CheckBox cb3 = (CheckBox) dialogView.findViewById(R.id.cb3);
		CheckBox cb4 = (CheckBox) dialogView.findViewById(R.id.cb4);
		cancelButton.setOnClickListener(new DialogDismissListener(this, dialog));
		// The four check boxes are passed as views rather than as values, so the listener can see
		// their state at click time.
		submitButton.setOnClickListener(new CancelConfirmListener(
				MonthOrderInfoActivity.this, cb1, cb2, cb3, cb4, dialog));
		dialog.setView(dialogView);
		dialog.show();
	}

	public void showServiceInfo() {
		// INVISIBLE keeps each view's space in the layout. Neither this method nor showHintView
		// re-enables the view the other one disabled.
		hintText.setVisibility(View.INVISIBLE);
		hintText.setEnabled(false);
		serviceInfoLayout.setVisibility(View.VISIBLE);
	}

	public void showHintView() {
		hintText.setVisibility(View.VISIBLE);
		serviceInfoLayout.setVisibility(View.INVISIBLE);
		serviceInfoLayout.setEnabled(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Requests 6 and 8 are handled the same way: a success is passed up as RESULT_OK and this
		// screen closes. Any other request code or result leaves it open.
		if (requestCode == 6 && resultCode == RESULT_OK) {
			this.setResult(RESULT_OK);
			this.finish();
		}
		if (requestCode == 8 && resultCode == RESULT_OK) {
			this.setResult(RESULT_OK);
			this.finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commission_button:
			// Starts the commission screen without extras.
			Intent intent = new Intent(this, YongjinActivity.class);
			startActivity(intent);
			break;
		case R.id.wage_button:
			intent = new Intent(this, GongziActivity.class);
			// GongziActivity reads "oid" with getIntExtra and finishes on the default -1, so this
			// value must be put as an int. The "serviceId" extra carries the service type id as a
			// string, not the provider id.
			intent.putExtra("oid", order.getId());
			intent.putExtra("serviceId", order.getServicetypeid() + "");
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Returning here skips setContentView and leaves the activity open with no layout; every
		// later method assumes order is non-null.
		if (intent == null || intent.getSerializableExtra("order") == null)
			return;
		order = (OrderModel) intent.getSerializableExtra("order");
		this.setContentView(R.layout.activity_monthorder_info);
		this.actionBar = (ActionBar) this.findViewById(R.id.titlebar);

		serviceInfoLayout = (OrderServiceInfoLayout) this
				.findViewById(R.id.service_info_layout);
		// Hidden up front so it stays hidden until showServiceInfo runs.
		serviceInfoLayout.setVisibility(View.INVISIBLE);
		hintText = (TextView) this.findViewById(R.id.detail_hint_view);
		hintText.setOnClickListener(new HintClickListener(this));

		// A zero provider id means no provider is assigned yet.
		if (order.getSreviceid() != 0) {
			showServiceInfo();
			loadServiceAccount(order.getSreviceid() + "");
			setupActionBar(actionBar, order);
		} else {
			showHintView();
			actionBar.setTitle("订单详情");
			actionBar.setLeftIconAction(R.drawable.title_bar_back_icon,
					new MonthOrderCloseListener(MonthOrderInfoActivity.this));
			actionBar.setRightIconAction(R.drawable.infobar_refresh_36,
					new MonthOrderRetryListener(this));
		}
		// Runs in both branches, after the action bar is set up, and fills the order fields, which
		// do not depend on the provider request.
		bindOrderInfo();
	}
}
