/*
 * Shows the details of one OrderModel passed in the "order" extra. onCreate picks one of two
 * layouts depending on whether the address is empty. When the order has a service id, it shows the
 * service-person panel and requests that person through loadService; otherwise it shows the
 * contact text. bindViews then fills the fields and enables paying only for order type 2.
 * showActionMenu adds a popup menu whose entries remove it again; showReasonDialog and cancelOrder
 * send refund reasons, and results 6 and 8 returning OK close this screen with OK.
 */
package com.hs114.order.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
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

import java.lang.reflect.Field;

public class OrderInfoActivity extends BaseActivity {
	private OrderServiceInfoLayout serviceInfoLayout = null;
	private TextView contactView = null;

	OrderModel order = null;

	private TextView specialText = null;
	private TextView orderNumText = null;
	private TextView expansionText = null;
	private TextView serviceAddressText = null;
	private TextView addressText = null;
	private TextView serviceTimeText = null;
	private TextView telText = null;
	private TextView descText = null;
	private TextView priceText = null;
	private TextView statusText = null;
	private Button payButton = null;

	/**
	 * Does nothing for a null service. The head image loads only when expansion1 is non-blank, and
	 * that value is appended to the server base address.
	 */
	void showServiceInfo(ServiceModel service, OrderModel order) {
		if (service != null) {
			if (!StringUtils.isBlank(service.getExpansion1())) {
				ImageLoaderUtils.displayImage(
						this.serviceInfoLayout.getHeadView(),
						"http://203.0.113.10:8099/" + service.getExpansion1());
			}

			serviceInfoLayout.setName(service.getName());

			StringBuffer codes = new StringBuffer();
			// The type label comes from a string resource found by reflection, using the first six
			// characters of "code" plus the service type id. For example, type id 1203 gives
			// "code1203" and so the field "code12". Ids shorter than three characters skip the
			// lookup, and any lookup failure leaves the text empty.
			codes.append("code" + order.getServicetypeid());
			String text = "";
			if (codes.length() > 6) {
				try {
					Field field1 = R.string.class.getDeclaredField(codes
							.substring(0, 6));
					text = this.getResources()
							.getString(field1.getInt(R.string.class));
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
			// A resolved label longer than one character is joined to expansion2 with "--";
			// otherwise expansion2 is shown alone.
			if (text.length() > 1) {
				text = text + "--" + service.getExpansion2();
			} else {
				text = service.getExpansion2();
			}
			serviceInfoLayout.setTyle(text);
			serviceInfoLayout.setServiceCount(Integer.valueOf(service
					.getDealnum()));
			serviceInfoLayout.setRatinBar(Float.valueOf(service.getStarlevel()));

			// Uses the order field rather than the parameter. Type 3 gets the comment button and
			// every other type the call button.
			if (this.order.getOrdertype() == 3) {
				serviceInfoLayout
						.setCommentButton(new OpenCommentListener(this, service));
			} else {
				serviceInfoLayout
						.setTelIconButton(new ServiceCallConfirmListener(this,
								service));
			}

			serviceInfoLayout
					.setOnClickListener(new ServicePeopleInfoListener(this,
							service));
		}
	}

	private void initActionBar(ActionBar actionBar, OrderModel order) {
		actionBar.setTitle("订单详情");
		actionBar.setLeftIconAction(R.drawable.ico_close,
				new OrderInfoBackListener(this));
		actionBar.setRightIconAction(R.drawable.ico_refresh,
				new OrderInfoReloadListener(this));
	}

	/**
	 * The request carries both the service id and this order's id.
	 */
	private void loadService(String serviceId) {
		Bundle param = new Bundle();
		param.putCharSequence("FunctionID", "60018");
		param.putCharSequence("ServiceID", serviceId);
		param.putCharSequence("oid", this.order.getId() + "");
		ServiceInfoCallback2 callback = new ServiceInfoCallback2(this, param,
				true, "http://203.0.113.10:8099/ServerAccount.aspx");
		this.executeTask(callback);
	}

	private void bindViews() {
		this.orderNumText = (TextView) this
				.findViewById(R.id.order_info_order_num);
		this.expansionText = (TextView) this
				.findViewById(R.id.order_info_expansion);
		this.serviceAddressText = (TextView) this
				.findViewById(R.id.order_info_service_address);
		this.addressText = (TextView) this.findViewById(R.id.order_info_addres);
		this.serviceTimeText = (TextView) this
				.findViewById(R.id.order_info_service_time);
		this.telText = (TextView) this.findViewById(R.id.order_info_tel);
		this.descText = (TextView) this.findViewById(R.id.order_info_desc);
		this.priceText = (TextView) this.findViewById(R.id.order_info_price);
		this.statusText = (TextView) this.findViewById(R.id.order_info_status);
		this.specialText = (TextView) this
				.findViewById(R.id.order_info_special);
		this.payButton = (Button) this
				.findViewById(R.id.order_info_pay_btn_layout);

		this.specialText.setText(order.getSpecial());
		this.orderNumText.setText(order.getOrdernum());
		this.expansionText.setText(order.getExpansion3());
		this.serviceAddressText.setText(order.getSreviceaddress());
		this.addressText.setText(order.getAddress());
		this.serviceTimeText.setText(DateUtil.formatChineseDate(order
				.getServicetime()));

		this.telText.setText(PreferencesHelper.getVarsPrefs().getString(
				"correntUserTel", "没有联系电话"));

		this.descText.setText(order.getOrderdec());
		// A price whose text is exactly "0.0" shows the awaiting-confirmation message instead of a
		// number.
		String priceText = "" + order.getPrice();

		if ("0.0".equals(priceText)) {
			priceText = "等待服务人员确认";
		}
		this.priceText.setText(priceText);
		this.statusText.setText(order.getOrdernum());

		// The pay button starts hidden and disabled. Only type 2, which is unpaid, shows and
		// enables it; types 3 and 6 read as paid, and every other type leaves the status empty.
		this.payButton.setVisibility(View.INVISIBLE);

		payButton.setEnabled(false);

		if (order.getOrdertype() == 2) {
			payButton.setVisibility(View.VISIBLE);
			payButton.setEnabled(true);
			this.statusText.setText("未付款");
		} else if (order.getOrdertype() == 3 || order.getOrdertype() == 6) {
			this.statusText.setText("已付款");
		} else {
			this.statusText.setText("");
		}
		
		payButton.setOnClickListener(new PayClickListener(this));
	}

	/**
	 * Builds the popup at the top-right of the action bar, with margins in pixels, and inserts it
	 * as child 2 of the container. The container must already have at least two children, and each
	 * call adds another copy.
	 */
	public void showActionMenu() {
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.order_info_more_menu, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_TOP, R.id.actionBar);
		params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.actionBar);
		params.setMargins(0, 10, 55, 0);
		layout.setLayoutParams(params);

		TextView consultView = (TextView) layout
				.findViewById(R.id.order_info_refund_consult);

		TextView refundView = (TextView) layout
				.findViewById(R.id.order_info_refund_btn);
		TextView contactView = (TextView) layout
				.findViewById(R.id.order_info_contoast_serv);
		TextView cancelView = (TextView) layout
				.findViewById(R.id.order_info_cancel_btn);

		RelativeLayout container = (RelativeLayout) this
				.findViewById(R.id.order_info_container_layout);
		container.addView(layout, 2);

		// 有服务人员时显示我要投诉，
		// 否则显示我要咨询。
		if (this.order.getSreviceid() != 0) {
			consultView.setText("我要投诉");
			consultView
					.setOnClickListener(new RemoveViewAndReloadListener(this,
							container));
		} else {
			consultView.setText("我要咨询");
			consultView
					.setOnClickListener(new RemoveViewAndShowDialogListener(
							this, container));
		}

		contactView.setOnClickListener(new RemoveViewAndCallListener(this,
				container));
		cancelView.setOnClickListener(new RemoveViewListener(this, container));
		refundView.setOnClickListener(new RemoveViewAndRefundListener(this,
				container));
	}

	/**
	 * The reason argument is sent under the OrderID key, with FunctionID 60019.
	 */
	public void cancelOrder(String reason) {
		Bundle form = new Bundle();
		form.putCharSequence("FunctionID", "60019");
		form.putCharSequence("OrderID", reason);
		RefundResultCallback2 callback = new RefundResultCallback2(this, form, true,
				"http://203.0.113.10:8099/ServerOrder.aspx");
		this.executeTask(callback);
	}

	/**
	 * 显示退款原因对话框。客户在界面中选择退款原因。
	 */
	public void showReasonDialog() {

		LayoutInflater inflater = LayoutInflater.from(this);
		final View dialogView = inflater.inflate(
				R.layout.order_info_refund_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog is created before its buttons are wired, so both listeners can close it.
		// setView must run before show for the inflated content to appear.
		final AlertDialog customDialog = builder.create();
		Button cancelBtn = (Button) dialogView
				.findViewById(R.id.order_info_cancel_btn);
		Button okBtn = (Button) dialogView.findViewById(R.id.order_info_ok_btn);

		CheckBox checkBox1 = (CheckBox) dialogView
				.findViewById(R.id.order_info_reason_1);
		CheckBox checkBox2 = (CheckBox) dialogView
				.findViewById(R.id.order_info_reason_2);
		CheckBox checkBox3 = (CheckBox) dialogView
				.findViewById(R.id.order_info_reason_3);
		CheckBox checkBox4 = (CheckBox) dialogView
				.findViewById(R.id.order_info_reason_4);

		cancelBtn.setOnClickListener(new DialogDismissListener2(this,
				customDialog));

		okBtn.setOnClickListener(new ComplaintSubmitListener(this, checkBox1,
				checkBox2, checkBox3, checkBox4, customDialog));

		customDialog.setView(dialogView);
		customDialog.show();
	}

	/**
	 * showServiceView and showOrderView swap which of the contact text and the service panel is
	 * visible.
	 */
	public void showServiceView() {
		this.contactView.setVisibility(View.INVISIBLE);
		this.contactView.setEnabled(false);

		serviceInfoLayout.setVisibility(View.VISIBLE);

	}

	public void showOrderView() {
		this.contactView.setVisibility(View.VISIBLE);
		this.serviceInfoLayout.setVisibility(View.INVISIBLE);
		this.serviceInfoLayout.setEnabled(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 6 and 8 behave the same: an OK result is passed up and this screen closes,
		// and any other result is ignored.
		if (requestCode == 6) {
			if (resultCode == RESULT_OK) {
				this.setResult(RESULT_OK);
				this.finish();
			}
		}
		if (requestCode == 8) {
			if (resultCode == RESULT_OK) {
				this.setResult(RESULT_OK);
				this.finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		if (intent != null) {
			// Without the "order" extra no layout is set at all. getAddress must not be null,
			// because equals is called on it.
			if (intent.getSerializableExtra("order") != null) {
				this.order = (OrderModel) intent.getSerializableExtra("order");
				if (order.getAddress().equals("")) {
					setContentView(R.layout.activity_enroll_order_info);
				} else {
				setContentView(R.layout.activity_order_info);
				}
				actionBar = (ActionBar) this.findViewById(R.id.actionBar);
				serviceInfoLayout = (OrderServiceInfoLayout) this
						.findViewById(R.id.order_info_service_info_layout);
				// Hidden until showServiceView runs, so the panel never shows for orders without a
				// service person.
				serviceInfoLayout.setVisibility(View.INVISIBLE);

				contactView = (TextView) this
						.findViewById(R.id.order_info_search_text);
				contactView
						.setOnClickListener(new OrderInfoEmptyClickListener(
								this));

				// Both branches set the same title and icons but attach different listener
				// classes.
				if (order.getSreviceid() != 0) {
					showServiceView();
					loadService(order.getSreviceid() + "");
					initActionBar(actionBar, order);
				} else {
					showOrderView();
					actionBar.setTitle("订单详情");
					actionBar.setLeftIconAction(R.drawable.ico_close,
							new OrderInfoCloseListener(this));
					actionBar
							.setRightIconAction(R.drawable.ico_refresh,
									new OrderInfoRetryListener(this));
				}

				// Runs last because it needs the chosen layout inflated and order assigned.
				bindViews();
			}
		}

	}
}
