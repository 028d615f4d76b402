/*
 * Shows one order's price and lets the user pick a single payment channel or a voucher, then
 * starts that payment through a backend request or a payment SDK. onCreate reads the order and its
 * id from the launching Intent, builds the view and sends every option row's touches to onTouch.
 * onTouch flips the boolean selection flags so that at most one channel is on, and submitPayment
 * reads those flags in a fixed priority order to choose the request. Results come back through
 * callback objects, the two Handlers and onActivityResult, which clears the active flag and
 * applies a returned voucher to the payable amount. onResume reloads the order detail every time
 * the screen comes back.
 */
package com.hs114.order.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs114.me.activity.VoucherCouponsActivity;
import com.hs114.order.activity.dialog.LoadingDialog;
import com.hs114.order.crypto.OrderSigner;
import com.hs114.order.payment.wechat.WxPaySigner;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.model.VoucherModel;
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
public class PayActivity extends BaseActivity implements OnTouchListener{
	private TextView priceText = null;
	private TextView payText = null;
	private RelativeLayout offlineLayout = null;
	private RelativeLayout yPayLayout = null;
	private RelativeLayout wxPayLayout = null;
	private RelativeLayout testPayLayout = null;
	private RelativeLayout voucherLayout = null;
	private Button submitButton = null;
	private final String channelCode = "00";
	
	String orderId = null;
	OrderModel order = null;
	/**
	 * The channel flags are kept mutually exclusive by onTouch, which clears the other three
	 * whenever one of offline, yPay, wx or test is toggled. submitPayment tests them in the order
	 * offline, yPay, wx, test, pwd, so the first true flag wins.
	 */
	boolean offlineSelected = false;
	boolean wxPaySelected = false;
	boolean yPaySelected = false;
	boolean testPaySelected = false;
	/**
	 * While this is true, onTouch refuses every selection change and shows a toast.
	 * onActivityResult sets it back to false when a voucher is returned.
	 */
	boolean voucherUsed = false;
	boolean pwdPaySelected = false;
	ImageView tipIcon = null;
	ImageView pwdCheckIcon = null;
	boolean voucherApplied = false;
	TextView voucherText = null;
	boolean paying = false;
	boolean hasPayPassword = false;
	double discount = 0.0;
	
	private List<VoucherModel> vouchers = new ArrayList<VoucherModel>();
	private ArrayAdapter<VoucherModel> voucherAdapter = null;
	
	/**
	 * Sent with every payment request as the discount key. It stays "0" until the voucher picker
	 * returns, and then it holds the returned voucher id.
	 */
	String discountId = "0";
	@SuppressLint("HandlerLeak")
	Handler handler = new PayHandler2(this);
	
	/**
	 * This class only reads these three fields, in payByWeChat, so they must be assigned before
	 * that runs or the request goes out with null ids and a zero timestamp.
	 */
	String prepayId = null;
	String nonceStr = null;
	long timeStamp = 0L;
	/**
	 * Plain double subtraction, so binary rounding shows through to the text that callers display:
	 * 0.3 - 0.1 gives 0.19999999999999998.
	 */
	public double subtract(double v1, double v2) {
		return v1 - v2;
	}
	
	Runnable pollTask = new PayDelayedTask2(this);
	
	/**
	 * sendWxPayRequest sends message 0 here when the WeChat API rejects the request.
	 */
	Handler resultHandler = new WeChatVersionHandler(this);
	
	/**
	 * Reads the stored user phone. The preference default is an empty string, and in that case no
	 * request is sent.
	 */
	private void loadUserInfo(){
		SharedPreferences userVars = PreferencesHelper.getVarsPrefs();
		final String userTel = userVars.getString("correntUserTel", "");
		if (!"".equals(userTel)) {
			Bundle params = new Bundle();
			params.putString("FunctionID", "60010");
			params.putString("tel", userTel);
			executeTask(new PayPriceCallback(this, params, true, "http://203.0.113.10:8099/Users.aspx"));
		}
	}
	

	/**
	 * Runs from onResume, so orderId must already be set by onCreate.
	 */
	public void loadOrderDetail(){
		Bundle params = new Bundle();
		params.putString("FunctionID", "60027");
		params.putString("id", this.orderId);
		executeTask(new ShareRedirectCallback(this, params, true, "http://203.0.113.10:8099/ServerOrder.aspx"));
	}
	
	public void onYPayResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	 /**
	  * A return code of 2 or -1 from startPay is treated as a missing or outdated UnionPay plugin,
	  * and the user is asked whether to install it. The button labelled 确定 is the negative button
	  * and carries the install listener, while 取消 is the positive one.
	  */
	 public void startUnionPay(Activity activity, String tn, String mode) {
	        int ret = UPPayAssistEx.startPay(this, null, null, tn, mode);
	        if (ret == 2 || ret == -1) {
	            Log.e("PayActivity", " plugin not found or need upgrade!!!");
	            AlertDialog.Builder builder = new AlertDialog.Builder(this);
	            builder.setTitle("提示");
	            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
	            builder.setNegativeButton("确定", new UnionPayInstallListener2(this));
	            builder.setPositiveButton("取消", new DialogCancelListener(this));

	            builder.create().show();
	        }
	 }
	 
	 /**
	  * Fills a PayReq and signs it. The sign parameters are listed with their keys in ascending
	  * ASCII order (appid, noncestr, package, partnerid, prepayid, timestamp), which WeChat Pay
	  * requires of the signed string, so keep that order when adding fields.
	  */
	 public void sendWxPayRequest(IWXAPI msgApi, String prepayId, String nonceStr, long stamp, String message) {
		PayReq req = new PayReq();
		
		req.appId = "YOUR_WECHAT_APP_ID";
		req.partnerId = "YOUR_WECHAT_PARTNER_ID";
		req.prepayId = prepayId;
		req.packageValue = "Sign=WXPay";
		req.nonceStr = nonceStr;
		// The timestamp is sent as its decimal string, for example 1400000000 becomes
		// "1400000000", and the signature covers that same string.
		req.timeStamp = String.valueOf(stamp);
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", req.appId));
		signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
		signParams.add(new BasicNameValuePair("package", req.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

		// The signature must be computed only after every signed field has been set on req,
		// because later changes would not be covered by it.
		req.sign = WxPaySigner.sign(signParams);
		LogUtil.logError("-----REQ>>" + req.sign);
		Log.d("d", "调起支付的package串：" + req.packageValue);
		// The app id is registered with the API right before sendReq, so the request is always
		// sent under that id.
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
		boolean flag = msgApi.sendReq(req);
		System.out.println("-------------->>flag" + flag);
		// sendReq returns false when the request could not be handed to WeChat. That case is
		// reported through resultHandler, not through the normal payment result.
		if (!flag) {
			resultHandler.sendEmptyMessage(0);

		}
		LogUtil.logError("" + flag);
	 }
	 
	 /**
	  * Signs the order string with the default key and hands it to AliPayThread2, which runs on a
	  * new thread instead of the calling one.
	  */
	 public void sendPayRequest(String orderInfo) {
	    	
	    	String signedOrderInfo = OrderSigner.signWithDefaultKey(orderInfo);
	    	
	    	LogUtil.logError(signedOrderInfo);
	    	final String orderData = signedOrderInfo;
	    	new AliPayThread2(this, orderData).start();
	    }
	 
	 /**
	  * Resets all four channel icons to unchecked first, so a call with checked false leaves every
	  * icon unchecked. With checked true, only targetId ends up showing the checked box.
	  */
	 public void setPaymentChecked(boolean checked, int targetId) {
			int[] targets = {R.id.offline_check_box, 
					         R.id.test_check_box, 
					         R.id.yzf_check_box, 
					         R.id.wx_check_box};
			
			for (int idx = 0; idx < targets.length; idx++) {
				((ImageView)this.findViewById(targets[idx])).setImageResource(R.drawable.uncheck_box);
			}
			
			if (checked) {
				((ImageView)this.findViewById(targetId)).setImageResource(R.drawable.checked_box);
			} else {
				((ImageView)this.findViewById(targetId)).setImageResource(R.drawable.uncheck_box);
			}
		}
	 
		 
	    public void	showOfflinePayDialog(){
	    	AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
	        builder.setTitle("").setMessage("是否线下付款？")
	               .setPositiveButton("确认", new PayDialogConfirmListener(this))
	               .setNegativeButton("取消", new CancelOfflinePayDialogListener(this));
	        builder.show();
	    }
	    
	    /**
	     * A null Intent returns without any dialog. pay_result is compared without regard to case
	     * against success, fail and cancel. Any other value leaves the message empty, but the
	     * dialog is still shown.
	     */
	    public void onUnionPayResult(int requestCode, int resultCode, Intent data) {
	        if (data == null) {
	            return;
	        }
	        String str = "";
	        String msg = data.getExtras().getString("pay_result");
	        if (msg.equalsIgnoreCase("success")) {
	            str = "支付成功！";
	        } else if (msg.equalsIgnoreCase("fail")) {
	            str = "支付失败！";
	        } else if (msg.equalsIgnoreCase("cancel")) {
	            str = "用户取消了支付";
	        }
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setTitle("支付结果通知");
	        builder.setMessage(str);
	        builder.setInverseBackgroundForced(true);
	        builder.setNegativeButton("确定", new DialogCloseListener(this));
	        builder.create().show();
	    }
	    
	    /**
	     * Sends the request for whichever flag is set first. The offline branch sends the discount
	     * under the key DiscountPrice, while the other channels use Discountid. The password
	     * branch opens a dialog and sends no request itself.
	     */
	    public void submitPayment(){
	    	if (this.offlineSelected) {
	    		Bundle params = new Bundle();
	    		params.putCharSequence("Orderid", this.orderId);
	    		params.putCharSequence("DiscountPrice", this.discountId);
	    		executeTask(new PayNotifyCallback(this, params, true, "http://203.0.113.10:8099/Upmp.aspx"));
	    	} else if (this.yPaySelected) {
	    		 Bundle params = new Bundle();
	    		 params.putCharSequence("Orderid", orderId);
	    		 params.putCharSequence("Discountid", discountId);
	    		 executeTask(new PayThirdPartyCallback(this, params, true, "http://203.0.113.10:8099/YPay.aspx"));
	    	} else if (this.wxPaySelected) {
	    		 Bundle params = new Bundle();
	    		 params.putCharSequence("Orderid", orderId);
	    		 params.putCharSequence("Discountid", discountId);
	    		 executeTask(new PayOrderCallback(this, params, true, "http://203.0.113.10:8099/WXPayV3.aspx"));
	    	} else if (this.testPaySelected) {
	    		 Bundle params = new Bundle();
	    		 params.putCharSequence("Orderid", orderId);
	    		 params.putCharSequence("Discountid", discountId);
	    		 executeTask(new PayRefreshCallback(this, params, true, "http://203.0.113.10:8099/PayTest.aspx"));
	    	} else if (this.pwdPaySelected) {
	    		LoadingDialog dialog = new LoadingDialog();
		    	dialog.setCallback(new OfflinePayPasswordListener(this, dialog));
		    	dialog.show(this.fragmentManager, "pwd-dialog");
	    	} else {
	    		// Reached when no channel is selected. The toast asks the user to choose a payment
	    		// method.
	    		DisplayUtils.showToast("请选择支付方式");
	    	}
	    }
	    
	    public void payByWeChat(){
	    	IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
			this.sendWxPayRequest(msgApi, this.prepayId, this.nonceStr, this.timeStamp, null);
	    }
	    
	    /**
	     * Reports RESULT_OK to the activity that started this screen before closing it.
	     */
	    void onPaySuccess() {
	    	setResult(RESULT_OK);
	    	finish();
	    }
	    
	    public void queryOrderStatus(){
	    	Bundle params = new Bundle();
    		params.putCharSequence("FunctionID", "60023");
    		params.putCharSequence("OrderID", orderId);
    		executeTask(new OfflinePayCallback(this, params, true, "http://203.0.113.10:8099/ServerOrder.aspx"));
	    }
	    
	    /**
	     * Request code 11 is the voucher picker started from onTouch, and it leaves the selected
	     * channel unchanged. For any other result, the first set flag among yPay, offline, test
	     * and wx is cleared, so the user must select a channel again before submitting.
	     */
	    @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (requestCode == 11) {
				// 代金券列表返回：支付方式的选择不变
			} else if (yPaySelected) {
				yPaySelected = false; 
				onYPayResult(requestCode, resultCode, data);
			} else if (offlineSelected) {
				offlineSelected = false;
				onUnionPayResult(requestCode, resultCode, data);
			} else if (testPaySelected) { 
				testPaySelected = false;
			} else if (wxPaySelected) {
				wxPaySelected = false;
			}
			
			// Example: with an order price of 50 and a returned vourPrice of 10, the payable text
			// becomes "40.0元", because String.valueOf on a double keeps the decimal point.
			if (requestCode == 11 && resultCode == RESULT_OK) {
				voucherUsed = false;
				voucherApplied = true;
				String voucherId = data.getStringExtra("vourid");
				double price = data.getDoubleExtra("vourPrice", 0.0d);
				this.discountId = voucherId;
				// This local variable hides the discount field, which stays 0.0. Only the text
				// view shows the reduced amount.
				double discount = this.subtract(Double.valueOf(this.order.getPrice()), price);
				payText.setText(StringUtils.concatNonNull(String.valueOf(discount), "元"));
			}
		}

		/**
		 * The screen closes at once if the Intent, the order extra or a non-blank orderID extra is
		 * missing. Every view lookup below depends on having passed those checks.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			Intent intent = this.getIntent();
			if (intent == null) {
				this.finish();
			} else {
				this.order = (OrderModel)intent.getSerializableExtra("order");
				if (order == null) {
					this.finish();
				} else {
					// The value taken from the order is overwritten on the next line, so only the
					// orderID extra is used as orderId.
					orderId = String.valueOf(order.getId());
					orderId = intent.getStringExtra("orderID");
					if (StringUtils.isBlank(orderId)) {
						this.finish();
					} else {
						setContentView(R.layout.activity_pay);
						actionBar = (ActionBar)this.findViewById(R.id.pay_action_bar);
						actionBar.setTitle("支付");
						actionBar.setLeftIconAction(R.drawable.icon_back, new PayBackListener(this));
						actionBar.setRightIconAction(R.drawable.icon_call, new PayCallListener(this));
						
						priceText = (TextView)this.findViewById(R.id.price_text);
						payText = (TextView)this.findViewById(R.id.pay_text);
						
						// Both the price and the payable amount start at the full order price. A
						// voucher later changes only payText.
						priceText.setText(StringUtils.concatNonNull(String.valueOf(order.getPrice()), "元"));
						payText.setText(StringUtils.concatNonNull(String.valueOf(order.getPrice()), "元"));
						
						offlineLayout = (RelativeLayout)this.findViewById(R.id.offline_layout);
						yPayLayout = (RelativeLayout)this.findViewById(R.id.yzf_layout);
						wxPayLayout = (RelativeLayout)this.findViewById(R.id.wx_layout);
						testPayLayout = (RelativeLayout)this.findViewById(R.id.test_layout);
						voucherLayout = (RelativeLayout)this.findViewById(R.id.voucher_layout);
	
						submitButton = (Button)this.findViewById(R.id.submit_button);
						submitButton.setOnClickListener(new PayToggleListener(this));
						// All five option rows share this activity's onTouch, which tells them
						// apart by view id.
						offlineLayout.setOnTouchListener(this);
						yPayLayout.setOnTouchListener(this);
						wxPayLayout.setOnTouchListener(this);
						testPayLayout.setOnTouchListener(this);
						voucherLayout.setOnTouchListener(this);
						
						tipIcon = (ImageView)this.findViewById(R.id.tip_icon);
						tipIcon.setOnClickListener(new PayCouponClickListener(this));
						
						voucherText = (TextView)this.findViewById(R.id.voucher_text);
						loadUserInfo();
						pwdCheckIcon = (ImageView)this.findViewById(R.id.use_balance_check_box);
						pwdCheckIcon.setOnClickListener(new PayBalanceClickListener(this));
					}
				}
			}
		}
		
		/**
		 * Reloads the order detail on every resume, including when the user returns from the
		 * voucher picker or a payment app.
		 */
		@Override
		protected void onResume() {
			super.onResume();
			this.loadOrderDetail();
		}

		/**
		 * The event action is not checked, so any touch event reaching a row runs the toggle
		 * logic. Returning false lets the view's own touch handling continue.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int id = v.getId();
			// Touching any row clears the password/balance choice and its icon, so that choice and
			// a channel are never selected at the same time.
			if(voucherUsed){
				DisplayUtils.showToast("您已使用线下支付");
				return false;
			}else if(pwdPaySelected){
				pwdPaySelected = false;
				pwdCheckIcon.setImageResource(R.drawable.balance_uncheck);
			}
			if(id == R.id.offline_layout){
				// Touching the row of the channel that is already selected turns it off again, and
				// all four icons then show unchecked.
				offlineSelected = offlineSelected ? false : true;
				yPaySelected = false;
				wxPaySelected = false;
				testPaySelected = false;
			    setPaymentChecked(offlineSelected, R.id.offline_check_box);
			} else if (id == R.id.yzf_layout) {
				yPaySelected = yPaySelected ? false : true;
				offlineSelected = false;
				wxPaySelected = false;
				testPaySelected = false;
				setPaymentChecked(yPaySelected, R.id.yzf_check_box);
			} else if (id == R.id.wx_layout) {
				wxPaySelected = wxPaySelected ? false : true;
				offlineSelected = false;
				yPaySelected = false;
				testPaySelected = false;
				setPaymentChecked(wxPaySelected, R.id.wx_check_box);
		} else if (id == R.id.test_layout) {
				testPaySelected = testPaySelected ? false : true;
				offlineSelected = false;
				yPaySelected = false;
				wxPaySelected = false;
				setPaymentChecked(testPaySelected, R.id.test_check_box);
			}else if (id == R.id.voucher_layout) {
				if (voucherUsed) {
					DisplayUtils.showToast("抱歉，线下支付不能使用代金卷");
					return false;
				}
				// The voucher picker receives the service type id and the order price, and its
				// result comes back to onActivityResult under request code 11.
				Intent intent = new Intent(this.getContext(), VoucherCouponsActivity.class);
				intent.putExtra("vour", true);
				intent.putExtra("getServicetypeid", String.valueOf(order.getServicetypeid()));
				intent.putExtra("price", order.getPrice());
				this.startActivityForResult(intent, 11);
			}
			return false;
		}
}
