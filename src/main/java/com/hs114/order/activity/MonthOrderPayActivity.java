/*
 * Lets the user pay a monthly order. onCreate reads either a GongZiModel or a YongjinModel from
 * the intent, depending on the "Type" extra, shows its price, and wires the payment-method rows,
 * the voucher row, the balance icon and the submit button. Touching a row runs onTouch, which
 * toggles one of several mutually exclusive selection flags. submitPayment reads those flags to
 * pick the endpoint that receives the order id, voucher id and type. A chosen voucher returns
 * through onActivityResult with request code 11, which sets discountId and recomputes the shown
 * total, and onResume calls loadOrder every time the screen comes back to the foreground.
 */
package com.hs114.order.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs114.me.activity.VoucherCouponsActivity;
import com.hs114.order.payment.wechat.WxPaySigner;
import com.hs114.order.activity.dialog.LoadingDialog;
import com.hs114.order.crypto.OrderSigner;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.GongZiModel;
import com.lannevio.hs114_p.model.VoucherModel;
import com.lannevio.hs114_p.model.YongjinModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("HandlerLeak")
public class MonthOrderPayActivity extends BaseActivity implements
		View.OnTouchListener {

	private TextView priceText = null;
	private TextView totalPriceText = null;
	private RelativeLayout unionPayLayout = null;
	private RelativeLayout yPayLayout = null;
	private RelativeLayout wechatPayLayout = null;
	private RelativeLayout testPayLayout = null;

	private RelativeLayout voucherLayout = null;
	private Button payButton = null;

	/**
	 * Built in onCreate from the model's numeric id, and sent as the order key in loadOrder,
	 * submitPayment and queryPayStatus.
	 */
	String orderId = null;
	// 从订单带过来的
	double price;
	/**
	 * Selection flags kept by onTouch: at most one of the union, wechat, y and test flags is true
	 * at a time, and touching any payment row clears pwdPaySelected.
	 */
	boolean unionPaySelected = false;
	boolean wechatPaySelected = false;
	boolean yPaySelected = false;
	boolean testPaySelected = false;
	/**
	 * While true, onTouch refuses every selection change and only shows a toast; picking a voucher
	 * resets it to false.
	 */
	boolean offlinePaid = false;
	boolean pwdPaySelected = false;

	ImageView helpIcon = null;
	ImageView pwdIcon = null;
	/**
	 * 是否已经使用优惠券进行支付。
	 */
	boolean voucherUsed = false;

	String productType;
	TextView hintText = null;

	double discountAmount = 0;

	private List<VoucherModel> vouchers = new ArrayList<VoucherModel>();
	private ArrayAdapter<VoucherModel> voucherAdapter = null;
	/**
	 * 优惠券ID。
	 */
	String discountId = "0";
	@SuppressLint("HandlerLeak")
	Handler handler = new PayHandler(this);
	/**
	 * Read by payByWechat, which passes them into startWechatPay to rebuild the WeChat request.
	 */
	String prepayId = null;
	String nonceStr = null;
	long timeStamp = 0L;
	Runnable payRunnable = new PayDelayedTask(this);
	/**
	 * Receives message 0 whenever the WeChat SDK's sendReq returns false.
	 */
	Handler payFailHandler = new WechatVersionHandler(this);
	private String serviceId;

	/**
	 * Reads the stored phone number. When it is empty no request is sent; otherwise the form with
	 * FunctionID and tel runs through executeTask inside a BalanceQueryCallback.
	 */
	private void loadUserTel() {
		String tel = PreferencesHelper.getVarsPrefs().getString(
				"correntUserTel", "");

		if (!"".equals(tel)) {
			Bundle form = new Bundle();
			form.putString("FunctionID", "60010");
			form.putString("tel", tel);
			BalanceQueryCallback callback = new BalanceQueryCallback(this, form,
					true, "http://203.0.113.10:8099/Users.aspx");
			this.executeTask(callback);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		// With no intent the activity finishes before any layout or field is set up.
		if (intent == null) {
			this.finish();
		} else {
			productType=intent.getStringExtra("Type");
			// "1" selects the "gzm" GongZiModel extra; any other value, including a missing Type,
			// reads the "yjm" YongjinModel. The matching extra must be present, because its
			// getters are called directly.
			if("1".equals(productType)){
				GongZiModel gzm=(GongZiModel) intent.getSerializableExtra("gzm");
				price = gzm.getPrice();
				// Concatenating with "" turns the id into text, e.g. 42 becomes "42".
				orderId = gzm.getId()+"";
			}else{
				YongjinModel yjm=(YongjinModel) intent.getSerializableExtra("yjm");
				price = yjm.getPrice();
				orderId = yjm.getId()+"";
			}
		
			serviceId = intent.getStringExtra("sid");

			// 初始化界面
			this.setContentView(R.layout.activity_order_pay);

			// 初始化动作栏
			actionBar = (ActionBar) findViewById(R.id.order_pay_action_bar);
			actionBar.setTitle("支付");
			actionBar.setLeftIconAction(R.drawable.ico_close,
					new PayCloseListener(this));
			actionBar.setRightIconAction(R.drawable.ico_more,
					new PayCallHotlineListener(this));

			priceText = (TextView) findViewById(R.id.order_pay_price);
			totalPriceText = (TextView) findViewById(R.id.order_pay_discount);

			// Both labels start with the undiscounted price, e.g. 120.0 shows as "120.0元". Only
			// totalPriceText changes later, when a voucher is chosen.
			priceText.setText(StringUtils.concatNonNull(
					new StringBuilder(String.valueOf(price)).toString(), "元"));

			totalPriceText.setText(StringUtils.concatNonNull(
					new StringBuilder(String.valueOf(price)).toString(), "元"));

			unionPayLayout = (RelativeLayout) findViewById(R.id.order_pay_union_pay_layout);
			yPayLayout = (RelativeLayout) findViewById(R.id.order_pay_y_pay_layout);
			wechatPayLayout = (RelativeLayout) findViewById(R.id.order_pay_wechat_pay_layout);
			testPayLayout = (RelativeLayout) findViewById(R.id.order_pay_test_pay_layout);
			voucherLayout = (RelativeLayout) findViewById(R.id.order_voucher_layout);
			payButton = (Button) findViewById(R.id.order_pay_submit);
			payButton.setOnClickListener(new PaymentMethodToggleListener(this));

			// All five rows share this activity's onTouch, which tells them apart by view id.
			unionPayLayout.setOnTouchListener(this);
			yPayLayout.setOnTouchListener(this);
			wechatPayLayout.setOnTouchListener(this);
			testPayLayout.setOnTouchListener(this);
			voucherLayout.setOnTouchListener(this);

			helpIcon = (ImageView) findViewById(R.id.order_pay_voucher_help);
			helpIcon.setOnClickListener(new CouponToggleListener(this));
			
			hintText = (TextView) findViewById(R.id.order_pay_hint_text);
			
			this.loadUserTel();
			this.pwdIcon = (ImageView) this
					.findViewById(R.id.order_pay_pwd_icon);
			this.pwdIcon.setOnClickListener(new BalanceToggleListener(this));
		}
	}

	/**
	 * Plain double subtraction with no rounding or floor, so a voucher worth more than the price
	 * gives a negative total, e.g. 50 - 60 = -10.0.
	 */
	public double subtract(double num1, double num2) {
		return num1 - num2;
	}

	/**
	 * Sends FunctionID, id and Type through a MonthOrderCancelCallback. Because onResume calls it,
	 * this request goes out every time the screen resumes.
	 */
	public void loadOrder(){

		Bundle form = new Bundle();
		form.putString("FunctionID",
				"60027");
		form.putString("id", orderId);
		form.putString("Type", productType);
		MonthOrderCancelCallback callback = new MonthOrderCancelCallback(this, form, true,
				"http://203.0.113.10:8099/ServerOrder.aspx");
		this.executeTask(callback);
	}

	// 选择Y支付支付方式的回调。
	public void handleYPayResult(int requestCode, int resultCode, Intent data) {

	}

	public void startUnionPay(Activity act, String tn, String serverMode) {
		// UPPayAssistEx.startPay receives the transaction number and server mode. A return of 2 or
		// -1 is taken to mean the plugin is absent or outdated, which brings up the install
		// dialog.
		int serverCode = UPPayAssistEx.startPay(this, null, null, tn, serverMode);
		if (serverCode == 2 || serverCode == -1) {
			Log.e(this.getClass().getSimpleName(),
					" plugin not found or need upgrade!!!");

			// 插件没有安装
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("完成购买需要安装银联支付控件，是否安装？");

			// The negative button, labelled confirm, runs the install listener; the positive
			// button, labelled cancel, only dismisses.
			builder.setNegativeButton("确定", new UnionPayInstallListener(this));
			builder.setPositiveButton("取消", new DismissDialogListener(this));
			builder.create().show();
		}
	}

	/**
	 * 微信支付
	 * 
	 * @param api
	 *            IWXAPI
	 * @param prepayId
	 *            微信预加载订单
	 */
	public void startWechatPay(IWXAPI api, String prepayId, String nonceStr,
			long timeStamp, String sign) {
		// Only prepayId, nonceStr and timeStamp come from the caller; the app id, partner id and
		// package value are fixed here.
		PayReq req = new PayReq();
		req.appId = "YOUR_WECHAT_APP_ID"; // 微信支付平台应用ID
		req.partnerId = "YOUR_WECHAT_PARTNER_ID"; // 微信支付分配的商户号
		req.prepayId = prepayId; // 微信返回的支付交易会话ID
		req.packageValue = "Sign=WXPay";
		req.nonceStr = nonceStr; // 随机字符串
		req.timeStamp = String.valueOf(timeStamp);// 时间戳
		// The pairs go in ascending key order (appid, noncestr, package, partnerid, prepayid,
		// timestamp), and the LinkedList keeps that order for WxPaySigner.sign, so req.sign always
		// covers exactly these six fields.
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", req.appId));
		signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
		signParams.add(new BasicNameValuePair("package", req.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
		req.sign = WxPaySigner.sign(signParams);
		LogUtil.logError("-----REQ>>" + req.sign);
		android.util.Log.d("d", "调起支付的package串：" + req.packageValue);
		api.registerApp("YOUR_WECHAT_APP_ID"); // 向微信注册
		// sendReq returning true only means WeChat accepted the request; the payment outcome is
		// not known here. False triggers payFailHandler.
		boolean flag = api.sendReq(req);
		System.out.println("-------------->>flag" + flag);
		if (!flag) {
			payFailHandler.sendEmptyMessage(0);
		}
		LogUtil.logError(flag + "");
	}

	/**
	 * 签名订单信息，并在新线程中发起支付
	 * 
	 * @param orderInfo
	 *            订单综合信息
	 */
	public void sendPayRequest(String orderInfo) {

		// Only the signature from OrderSigner is handed to AliPayThread, whose start puts the work
		// on a separate thread instead of the UI thread.
		String sign = OrderSigner.signWithDefaultKey(orderInfo);
		LogUtil.logError(sign);
		final String payInfo = sign;
		Thread payThread = new AliPayThread(this, payInfo);
		payThread.start();
	}

	/**
	 * 重置支付方式
	 * 
	 * @param checked
	 */
	public void setPaymentChecked(boolean checked, int id) {
		// First turns all four radio images off, then sets the given one on or off. At most one
		// shows as on, and toggling a selected row off leaves none on.
		int[] ids = new int[] { R.id.order_pay_union_select,
				R.id.order_pay_test_select, R.id.order_pay_y_select,
				R.id.order_pay_wechat_select };
		for (int i = 0; i < ids.length; i++) {
			((ImageView) this.findViewById(ids[i]))
					.setImageResource(R.drawable.button_radio_off);
		}

		if (checked) {
			((ImageView) findViewById(id))
					.setImageResource(R.drawable.button_radio_on);
		} else {
			((ImageView) findViewById(id))
					.setImageResource(R.drawable.button_radio_off);
		}
	}

	/**
	 * 线下支付提示窗口
	 */
	public void showOfflinePayDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
		builder.setTitle("")
				.setMessage("是否线下付款？")
				.setPositiveButton("确认", new PayConfirmListener(this))
				.setNegativeButton("取消", new OfflinePayCancelListener(this));

		builder.show();
	}

	/**
	 * 展示支付结果。
	 */
	public void showPayResult(int requestCode, int resultCode, Intent data) {
		// Null data shows nothing. pay_result is compared without case, and any value other than
		// success, fail or cancel gives a dialog with an empty message.
		if (data != null) {
			String str = "";
			String result = data.getExtras().getString("pay_result");
			if (result.equalsIgnoreCase("success")) {
				str = "支付成功！";
			} else if (result.equalsIgnoreCase("fail")) {
				str = "支付失败！";
			} else if (result.equalsIgnoreCase("cancel")) {
				str = "用户取消了支付";
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("支付结果通知");
			builder.setMessage(str);
			builder.setInverseBackgroundForced(true);
			builder.setNegativeButton("确定", new CancelDialogListener(this));
			builder.create().show();
		}
	}

	/**
	 * 提交支付
	 */
	public void submitPayment() {
		// Flags are checked in this fixed order. Union pay sends the voucher under "DiscountPrice"
		// and the others under "Discountid". With no voucher chosen the value is the default "0".
		if (this.unionPaySelected) {
			Bundle form = new Bundle();
			form.putCharSequence("Orderid", orderId);
			form.putCharSequence("DiscountPrice", discountId);
			form.putCharSequence("Type", productType);
			MonthOrderSubmitCallback callback = new MonthOrderSubmitCallback(this, form, true,
					"http://203.0.113.10:8099/Upmp.aspx");
			this.executeTask(callback);
		} else if (this.yPaySelected) {
			Bundle form = new Bundle();
			form.putCharSequence("Orderid", orderId);
			form.putCharSequence("Discountid", discountId);
			form.putCharSequence("Type", productType);
			System.out.println();
			MonthOrderPayCallback callback = new MonthOrderPayCallback(this, form, true,
					"http://203.0.113.10:8099/YPay.aspx");
			this.executeTask(callback);
		} else if (this.wechatPaySelected) {
			Bundle form = new Bundle();
			form.putCharSequence("Orderid", orderId);
			form.putCharSequence("Discountid", discountId);
			form.putCharSequence("Type", productType);
			MonthOrderLoadCallback callback = new MonthOrderLoadCallback(this, form, true,
					"http://203.0.113.10:8099/WXPayV3.aspx");
			this.executeTask(callback);
		} else if (this.testPaySelected) {
			Bundle form = new Bundle();
			form.putCharSequence("Orderid", orderId);
			form.putCharSequence("Discountid", discountId);
			form.putCharSequence("Type", productType);
			PayResultForwardCallback callback = new PayResultForwardCallback(this,
					form, true, "http://203.0.113.10:8099/PayTest.aspx");
			this.executeTask(callback);
		} else if (this.pwdPaySelected) {
			// Balance payment sends no request here; it opens a LoadingDialog whose
			// PayPasswordCallback is given the same dialog instance.
			LoadingDialog llf = new LoadingDialog();
			llf.setCallback(new PayPasswordCallback(this, llf));
			llf.show(this.fragmentManager, "pwd-dialog");

		} else {
			DisplayUtils.showToast("请选择支付方式");
		}

	}

	/**
	 * 重新通过微信发起获取
	 */
	public void payByWechat() {
		// Rebuilds the WeChat request from the stored prepayId, nonceStr and timeStamp fields,
		// passing null for the sign argument.
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		startWechatPay(api, prepayId, nonceStr, timeStamp, null);
	}

	boolean pending = false;
	boolean hasPayPassword = false;
	private final String defaultCode = "00";
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 11 is the voucher list and leaves the selection as it was. Any other result
		// clears the first selected flag, so the next submit needs a fresh selection; only Y pay
		// and union pay pass the data on.
		if (requestCode == 11) {
			// 代金券列表返回：支付方式的选择不变
		} else if (yPaySelected == true) {
			yPaySelected = false;
			handleYPayResult(requestCode, resultCode, data);
		} else if (unionPaySelected == true) {
			unionPaySelected = false;
			showPayResult(requestCode, resultCode, data);
		}
		else if (testPaySelected == true) {
			testPaySelected = false;
		}  else if (wechatPaySelected == true) {
			wechatPaySelected = false;
		}

		// A voucher returned with RESULT_OK must come with data, which is read without a null
		// check. Its id replaces discountId and the total becomes the order price minus the
		// voucher price, e.g. 200 - 30 shows "170.0元".
		if (requestCode == 11
				&& resultCode == RESULT_OK) {
			this.offlinePaid = false;
			this.voucherUsed = true;
			String discountid = data.getStringExtra("vourid");
			// This local shadows the price field, which is why the field is read below through
			// MonthOrderPayActivity.this.
			double price = data.getDoubleExtra("vourPrice", 0);
			discountId = discountid;

			double finalPrice = subtract(
					Double.valueOf(MonthOrderPayActivity.this.price),
					price);
			totalPriceText.setText(StringUtils.concatNonNull(String.valueOf(finalPrice),
					"元"));
		}
	}
	
	/**
	 * Reports RESULT_OK to whichever activity started this screen, then closes it.
	 */
	void onPaySuccess() {
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Uses the key "OrderID" where loadOrder uses "id", and sends its form to the ServerOrder page
	 * through an OfflinePayApplyCallback.
	 */
	public void queryPayStatus() {
		Bundle form = new Bundle();
		form.putCharSequence("FunctionID", "60023");
		form.putCharSequence("OrderID", orderId);
		form.putCharSequence("Type", productType);
		
		OfflinePayApplyCallback callback = new OfflinePayApplyCallback(this,
				form, true, "http://203.0.113.10:8099/ServerOrder.aspx");
		this.executeTask(callback);
	}

	protected void onResume() {
		super.onResume();
		this.loadOrder();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int id = v.getId();
		// Once offline payment is set, every row touch, including the voucher row, only shows this
		// toast.
		if (this.offlinePaid == true) {
			DisplayUtils.showToast("您已使用线下支付");
		} else {
			if (this.pwdPaySelected == true) {
				this.pwdPaySelected = false;
				this.pwdIcon.setImageResource(R.drawable.button_balance_off);
			}

			// Touching the already selected row toggles it off, and touching another row moves the
			// selection there.
			if (id == R.id.order_pay_union_pay_layout) {
				unionPaySelected = !unionPaySelected;
				yPaySelected = false;
				wechatPaySelected = false;
				testPaySelected = false;
				setPaymentChecked(unionPaySelected,
						R.id.order_pay_union_select);
			} else if (id == R.id.order_pay_y_pay_layout) {
				yPaySelected = !yPaySelected;
				unionPaySelected = false;
				wechatPaySelected = false;
				testPaySelected = false;
				setPaymentChecked(yPaySelected, R.id.order_pay_y_select);
			} else if (id == R.id.order_pay_wechat_pay_layout) {
				wechatPaySelected = !wechatPaySelected;
				unionPaySelected = false;
				yPaySelected = false;
				testPaySelected = false;
				setPaymentChecked(wechatPaySelected,
						R.id.order_pay_wechat_select);
			} else if (id == R.id.order_pay_test_pay_layout) {
				testPaySelected = !testPaySelected;
				unionPaySelected = false;
				yPaySelected = false;
				wechatPaySelected = false;
				setPaymentChecked(testPaySelected,
						R.id.order_pay_test_select);
			} else if (id == R.id.order_voucher_layout) {
				if (this.offlinePaid == true) {
					DisplayUtils.showToast("抱歉，线下支付不能使用代金卷");
				} else {
					// Opens the voucher list with request code 11 and passes the undiscounted
					// price. A null serviceId becomes the text "null" through concatenation.
					final Intent intent = new Intent(this.getContext(),
							VoucherCouponsActivity.class);
					// 跳转到优惠券列表页值传
					intent.putExtra("vour", true);
					intent.putExtra("getServicetypeid", serviceId+"");
					intent.putExtra("price", price);
					// 跳转到优惠券列表页面。
					this.startActivityForResult(intent,
							11);
				}
			}
		}
		// Returning false leaves the event unconsumed, so the view's own handling still runs.
		return false;
	}
}
