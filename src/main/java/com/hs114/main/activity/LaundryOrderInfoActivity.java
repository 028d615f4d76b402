/*
 * Shows the details of one laundry order and offers payment, a call to staff, staff info,
 * cancellation and extra actions. onCreate only takes the OrderModel from the intent and requests
 * its details from the server. initViews binds the views and calls fillOrderInfo, so it must run
 * after order, and staff if known, are set. fillOrderInfo maps the order's fields to text. onClick
 * routes taps on the preview, staff and pay views to other screens or toasts.
 */
package com.hs114.main.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs114.order.activity.PayActivity;
import com.hs114.order.activity.ServicePeopleInfoActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.TVActivity;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.AuthHelper;
import com.lannevio.hs114_p.util.DateUtil;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.ResourceStringResolver;
import com.lannevio.hs114_p.widget.ActionBar;

public class LaundryOrderInfoActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * 订单预览
	 */
	private TextView previewView = null;
	/**
	 * 订单状态
	 */
	private TextView statusView = null;

	/**
	 * 订单编号
	 */
	private TextView orderNumView = null;

	/**
	 * 订单类型名称
	 */
	private TextView serviceTypeView = null;

	/**
	 * 取衣地址
	 */
	private TextView addressView = null;

	/**
	 * 取衣时间
	 */
	private TextView timeView = null;

	/**
	 * 服务人员电话
	 */
	private TextView staffPhoneView = null;

	/**
	 * 服务备注
	 */
	private TextView remarkView = null;

	/**
	 * 联系客服人员
	 */
	private TextView callStaffView = null;

	/**
	 * 特殊要求
	 */
	private TextView specialView = null;

	/**
	 * 预计提示
	 */
	private TextView hintView = null;

	/**
	 * 服务项目描述
	 */
	private TextView descView = null;

	/**
	 * 最终费用
	 */
	private TextView priceView = null;

	/**
	 * 支付状态
	 */
	private TextView payStatusView = null;

	/**
	 * 接单服务人员
	 */
	private TextView staffInfoView = null;

	/**
	 * 订单实例
	 */
	OrderModel order;

	/**
	 * 工作人员
	 */
	ServiceModel staff = null;

	/**
	 * 未付款时显示
	 */
	private Button payButton = null;

	/**
	 * 订单状态文字
	 * 
	 * @param status
	 */
	private String orderStatusText(int status) {
		// Codes 1 to 7 map to fixed labels. Any other value returns null, which a TextView shows
		// as empty text.
		String str = null;
		switch (status) {
		// 已下单
		case 1:
			str = "已下单";
			break;
		// 待付款
		case 2:
			str = "待付款";
			break;
		// 待评价
		case 3:
			str = "待评价";
			break;
		// 申请取消中
		case 4:
			str = "申请取消中";
			break;
		// 已取消
		case 5:
			str = "已取消";
			break;
		// 已完成
		case 6:
			str = "已完成";
			break;
		// 进行中
		case 7:
			str = "进行中";
			break;
		}

		return str;
	}

	Handler uiHandler = new OrderInfoHandler(this);

	/**
	 * The argument goes out as ServiceID and the order's id as oid, and the request is handed to
	 * executeTask.
	 */
	private void loadOrderDetail(String userId) {
		Bundle bundle = new Bundle();
		bundle.putCharSequence("FunctionID", "60018");
		bundle.putCharSequence("ServiceID", userId);
		bundle.putCharSequence("oid", order.getId() + "");
		executeTask(new OrderDetailRequest(this, bundle, true, "http://203.0.113.10:8099/ServerAccount.aspx"));
	}

	private void initTitleBar() {
		actionBar = (ActionBar) findViewById(R.id.actionbar_laundry_order_info);
		actionBar.setTitle("订单详情");
		actionBar.setLeftIconAction(R.drawable.back_arrow_btn,
				new OrderInfoBackListener(this));
		actionBar.setRightIconAction(R.drawable.help_btn,
				new OrderInfoHelpListener(this));
	}

	/**
	 * 填充订单信息
	 */
	private void fillOrderInfo() {
		// The status label comes from getOrdertype. The service type name comes from a string
		// resource named "code" followed by the type id.
		String status = orderStatusText(order.getOrdertype());
		this.statusView.setText(status);
		String number = order.getOrdernum();
		this.orderNumView.setText(number);
		String serviceType = ResourceStringResolver.getStringResourceByName(
				"code" + order.getServicetypeid(), getResources());
		this.serviceTypeView.setText(serviceType);
		String address = order.getSreviceaddress();
		this.addressView.setText(address);
		// buildTimeSlot turns the stored service time into the slot text shown to the user.
		String time = DateUtil.buildTimeSlot(order.getServicetime(), 2.0F, 18);
		this.timeView.setText(time);
		String remark = order.getExpansion2();
		this.remarkView.setText(remark);
		String phone = "";
		// Without staff, the phone view is set to an empty string.
		if (staff != null) {
			phone = staff.getTelephone();
		}

		this.staffPhoneView.setText(phone);
		this.specialView.setText(order.getSpecial());
		// 订单描述
		this.descView.setText(order.getOrderdec());
		// A zero price prints as "0.0", which is replaced by a waiting message.
		String prices = order.getPrice() + "";
		if ("0.0".equals(prices)) {
			prices = "等待服务人员确认";
		}
		this.priceView.setText(prices);
		// 支付状态
		String payStatus = null;
		String payTime = order.getPaytime();
		// A non-empty pay time marks the order as paid and disables the pay button. Otherwise
		// payment stays possible.
		if (payTime != null && !payTime.equals("")) {
			payStatus = "已支付";
			payButton.setEnabled(false);
		} else {
			payStatus = "未支付";
			payButton.setEnabled(true);
		}
		this.payStatusView.setText(payStatus);
	}

	public void initViews() {
		this.initTitleBar();
		previewView = (TextView) findViewById(R.id.tv_laundry_service_info_preview);
		statusView = (TextView) findViewById(R.id.tv_laundry_service_info_status);
		orderNumView = (TextView) findViewById(R.id.tv_laundry_service_info_order_number);
		serviceTypeView = (TextView) findViewById(R.id.tv_laundry_service_info_order_type);
		addressView = (TextView) findViewById(R.id.et_laundry_order_address);
		timeView = (TextView) findViewById(R.id.et_laundry_service_time);
		staffPhoneView = (TextView) findViewById(R.id.et_laundry_phone);
		specialView = (TextView) findViewById(R.id.et_laundry_order_special);
		hintView = (TextView) findViewById(R.id.tv_laundry_service_info_hint);
		descView = (TextView) findViewById(R.id.tv_laundry_service_info_order_desc);
		priceView = (TextView) findViewById(R.id.tv_laundry_service_info_order_final_price);
		payStatusView = (TextView) findViewById(R.id.tv_laundry_service_info_price_payment_status);
		staffInfoView = (TextView) findViewById(R.id.tv_laundry_service_info_order_staff_info);
		remarkView = (TextView) findViewById(R.id.tv_laundry_service_info_order_remark);
		callStaffView = (TextView) findViewById(R.id.tv_laundry_service_info_order_call_staff);
		// The pay button uses the btn_laundry_ok id, which the pay case in onClick matches.
		payButton = (Button) findViewById(R.id.btn_laundry_ok);
		staffInfoView.setOnClickListener(this);
		payButton.setOnClickListener(this);
		callStaffView.setOnClickListener(this);
		previewView.setOnClickListener(this);
		// Filling runs last, after every view field has been looked up.
		fillOrderInfo();
	}

	/**
	 * 取消订单
	 * 
	 * @param id
	 *            订单id
	 */
	public void cancelOrder(String id) {
		Bundle bundle = new Bundle();
		bundle.putCharSequence("FunctionID", "60019");
		bundle.putCharSequence("OrderID", id);
		// The order id goes out as OrderID with its own function id.
		executeTask(new CancelOrderRequest(this, bundle, true,
				"http://203.0.113.10:8099/ServerOrder.aspx"));
	}

	public void addActionButtons() {
		LayoutInflater inflator = LayoutInflater.from(this);
		// The layout is inflated with no parent, so its layout params are set by hand below.
		LinearLayout layout = (LinearLayout) inflator.inflate(
				R.layout.actions_btn_four, null);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置按钮位置
		layoutParams.addRule(RelativeLayout.ALIGN_TOP,
				R.id.rl_laundry_info_main_special);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
				R.id.rl_laundry_info_main_special);
		// Margins are in pixels: 10 from the top and 55 from the right.
		layoutParams.setMargins(0, 10, 55, 0);

		layout.setLayoutParams(layoutParams);
		TextView tv1 = (TextView) layout.findViewById(R.id.actions_one_tv);
		TextView tv2 = (TextView) layout.findViewById(R.id.actions_two_tv);
		TextView tv3 = (TextView) layout.findViewById(R.id.actions_three_tv);
		TextView tv4 = (TextView) layout.findViewById(R.id.actions_four_tv);
		// 顶级父控件
		final RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.rl_laundry_order_info_parent);
		// Index 1 inserts the action row just after the parent's first child.
		parentLayout.addView(layout, 1);
		// 设置点击事件
		if (order.getSreviceid() != 0) {
			tv1.setText("我要投诉");
			tv1.setOnClickListener(new ComplaintClickListener(this,
					parentLayout));

		} else {
			tv1.setText("我要咨询");
			tv1.setOnClickListener(new ConsultClickListener(this, parentLayout));
		}

		// All four listeners get parentLayout, the view the row was added to.
		tv2.setOnClickListener(new ActionListener2(this, parentLayout));

		tv3.setOnClickListener(new ActionListener3(this, parentLayout));
		tv4.setOnClickListener(new ActionListener4(this, parentLayout));

	}

	public void showReasonDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.dialog_reason_cancel, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog is created before its content view is set, so the button listeners can hold
		// it and dismiss it.
		final AlertDialog dialog = builder.create();
		Button btnBack = (Button) view.findViewById(R.id.actions_four_tv);
		Button btnok = (Button) view.findViewById(R.id.btn_reason_ok);
		CheckBox cb1 = (CheckBox) view.findViewById(R.id.cb_reason1);
		CheckBox cb2 = (CheckBox) view.findViewById(R.id.cb_reason2);
		CheckBox cb3 = (CheckBox) view.findViewById(R.id.cb_reason3);
		CheckBox cb4 = (CheckBox) view.findViewById(R.id.cb_reason4);
		// 返回按钮
		btnBack.setOnClickListener(new DialogDismissListener(this, dialog));
		// The four checkboxes are passed to ReasonSubmitListener together with the dialog.
		btnok.setOnClickListener(new ReasonSubmitListener(this, cb1, cb2, cb3,
				cb4, dialog));
		dialog.setView(view);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_laundry_service_info_preview:
			// TVActivity gets the whole order as a serialized extra.
			Intent intent = new Intent(this, TVActivity.class);
			intent.putExtra("order", this.order);
			this.startActivity(intent);
			break;
		case R.id.tv_laundry_service_info_order_call_staff:
			// A call needs a staff record with a phone, and the staff screen needs one with a
			// name. In both cases the same toast is shown otherwise.
			if (this.staff != null && this.staff.getTelephone() != null) {
				AuthHelper.showCallDialog(this,
						this.fragmentManager,
						this.staff.getTelephone(), "是否要给服务人员打电话？");
			} else {
				DisplayUtils.showToast("您的订单还没有预约服务人员");
			}
			break;
		case R.id.tv_laundry_service_info_order_staff_info:
			if (this.staff != null && this.staff.getName() != null) {
				Intent intention = new Intent(this,
						ServicePeopleInfoActivity.class);
				intention.putExtra("serviceModel", this.staff);
				this.startActivity(intention);
			} else {
				DisplayUtils.showToast("您的订单还没有预约服务人员");
			}
			break;

		// 进行支付
		case R.id.btn_laundry_ok:
			// A price of zero or less is refused. Otherwise PayActivity gets the order id as a
			// string plus the order itself, and this screen closes right after starting it.
			if (order.getPrice() <= 0.0) {
				DisplayUtils.showToast("服务人员还没有确认价格不能付款，请耐心等待");
			} else {
				Intent payIntent = new Intent(this, PayActivity.class);
				payIntent.putExtra("orderID", order.getId() + "");
				payIntent.putExtra("order", order);
				this.startActivityForResult(payIntent, 8);
				this.finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_laundry_order_info);
		Intent intent = getIntent();
		// The order extra is required, because the next line dereferences it at once.
		order = (OrderModel) intent.getSerializableExtra("order");
		// The detail request uses getSreviceid, and no views are bound here.
		this.loadOrderDetail(order.getSreviceid() + "");
	}
}
