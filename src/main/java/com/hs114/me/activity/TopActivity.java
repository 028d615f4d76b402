/*
 * Top-up screen. The user picks one of four payment methods, enters an amount and submits. The
 * amount must match a pattern and a stored phone must exist; then a request goes to the chosen
 * method's endpoint with a callback given this activity. startUnionPay, startAlipayPay and
 * payWithWeChat launch the payment SDKs. payWithWeChat uses prepayId, nonceStr and timeStamp,
 * which are package-visible and not set in this class. Once a method has been chosen, every resume
 * sends a further request with function ID 30003.
 */
package com.hs114.me.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hs114.order.crypto.OrderSigner;
import com.hs114.order.payment.wechat.WxPaySigner;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 充值页面
 *
 */
public class TopActivity extends BaseActivity implements View.OnClickListener {

	EditText amountEdit;
	TextView balanceText;

	/**
	 * 银联支付
	 */
	private RelativeLayout unionPayLayout;
	/**
	 * 支付宝支付
	 */
	private RelativeLayout alipayLayout;
	/**
	 * 易宝支付
	 */
	private RelativeLayout yeePayLayout;
	/**
	 * 微信支付
	 */
	private RelativeLayout weChatPayLayout;

	private ImageView unionPayIcon;
	private ImageView alipayIcon;
	private ImageView yeePayIcon;
	private ImageView weChatPayIcon;

	private Button submitButton;

	/**
	 * One flag per method, indexed as onClick sets them: 0 UnionPay, 1 Alipay, 2 YeePay, 3 WeChat.
	 * All are false until a method is tapped.
	 */
	private boolean[] payMethodSelected = new boolean[4];

	/**
	 * Read once when the activity object is built, so a phone stored later is not seen by this
	 * instance. While it is empty, a submit never sends a request.
	 */
	private String userTel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");

	/**
	 * 处理信息的Handler
	 */
	@SuppressLint("HandlerLeak")
	Handler resultHandler = new TopMessageHandler(this);

	/**
	 * 用于微信支付的参数
	 */
	String prepayId = null, nonceStr = null;
	long timeStamp = 0;

	Runnable pollRunnable = new TopRefreshRunnable(this);

	/**
	 * 支付失败处理的handler
	 */
	Handler failureHandler = new UpdateCheckHandler(this);

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		unionPayLayout.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);
		yeePayLayout.setOnClickListener(this);
		weChatPayLayout.setOnClickListener(this);

		submitButton.setOnClickListener(this);
		amountEdit.addTextChangedListener(new TopPriceWatcher(this));
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		amountEdit = (EditText) findViewById(R.id.amountEdit);
		balanceText = (TextView) findViewById(R.id.balanceText);
		unionPayIcon = (ImageView) findViewById(R.id.unionPayIcon);
		alipayIcon = (ImageView) findViewById(R.id.alipayIcon);
		yeePayIcon = (ImageView) findViewById(R.id.yeePayIcon);
		weChatPayIcon = (ImageView) findViewById(R.id.weChatPayIcon);
		submitButton = (Button) findViewById(R.id.topSubmitButton);

		actionBar = (ActionBar) findViewById(R.id.topActionBar);
		unionPayLayout = (RelativeLayout) findViewById(R.id.UnionPayLayout);
		alipayLayout = (RelativeLayout) findViewById(R.id.AlipayLayout);
		yeePayLayout = (RelativeLayout) findViewById(R.id.YeePayLayout);
		weChatPayLayout = (RelativeLayout) findViewById(R.id.WeChatPayLayout);

		actionBar.setTitle("我的账单");
		actionBar.setLeftIconAction(R.drawable.top_back, new TopCloseListener(
				this));
		actionBar.hideRightActions();
	}

	/**
	 * 使用微信支付
	 */
	public void payWithWeChat() {
		// Builds the API with the app id and sends a pay request using the current prepayId,
		// nonceStr and timeStamp. sign is passed as null because sendWeChatPayRequest computes its
		// own.
		IWXAPI api = WXAPIFactory.createWXAPI(this,
				"WX_APP_ID_PLACEHOLDER");
		sendWeChatPayRequest(api, prepayId, nonceStr, timeStamp, null);
	}

	/**
	 * 选定支付方式，将相应的boolean变量置为true
	 * 
	 * @param index
	 */
	public void selectPayMethod(int index) {
		// Clears every other flag, so at most one stays true; an index outside 0 to 3 clears them
		// all.
		for (int i = 0; i < payMethodSelected.length; i++) {
			if (i == index) {
				payMethodSelected[i] = true;
			} else {
				payMethodSelected[i] = false;
			}
		}
	}

	/**
	 * 启动银联支付
	 * 
	 * @param activity
	 * @param tn
	 * @param serverMode
	 */
	public void startUnionPay(Activity activity, String tn, String serverMode) {
		int ret = UPPayAssistEx.startPay(this, null, null, tn, serverMode);

		// 2: 控件需要升级，-1: 未找到控件
		if (ret == 2 || ret == -1) {
			Log.e("TopActivity", " plugin not found or need upgrade!!!");

			// 安装UPPAY控件
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
			// The negative button carries the confirm label and the install listener; the positive
			// button carries the cancel label and a dismiss listener.
			builder.setNegativeButton("确定", new UnionPayInstallListener(this));
			builder.setPositiveButton("取消", new DialogDismissListener(this));
			builder.create().show();
		}
	}

	/**
	 * 发送微信支付请求
	 * 
	 * @param api
	 * @param prePayId
	 * @param nonceStr
	 * @param timeStamp
	 * @param sign
	 */
	public void sendWeChatPayRequest(IWXAPI api, String prePayId,
			String nonceStr, long timeStamp, String sign) {
		PayReq req = new PayReq();
		req.appId = "WX_APP_ID_PLACEHOLDER";
		req.partnerId = "WX_PARTNER_ID_PLACEHOLDER";
		req.prepayId = prePayId;
		req.nonceStr = nonceStr;
		req.timeStamp = String.valueOf(timeStamp);
		req.packageValue = "Sign=WXPay";

		// The six signed parameters are listed in ascending key order and mirror the fields set on
		// req above.
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", req.appId));
		signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
		signParams.add(new BasicNameValuePair("package", req.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

		// req.sign is always computed here from the six pairs, whatever value the sign argument
		// has.
		req.sign = WxPaySigner.sign(signParams);

		LogUtil.logError("-----REQ>>" + req.sign);
		Log.d("d", "调起支付的package串：" + req.packageValue);
		// registerApp runs before sendReq. A false result from sendReq posts message 0 to
		// failureHandler.
		api.registerApp("WX_APP_ID_PLACEHOLDER");
		boolean flag = api.sendReq(req);
		System.out.println("-------------->>flag" + flag);
		if (!flag) {
			failureHandler.sendEmptyMessage(0);
		}

		LogUtil.logError(String.valueOf(flag));
	}

	/**
	 * 发送请求到服务器，提交充值请求
	 * 
	 * @param amount
	 * @param tel
	 */
	public void submitTopUp(String amount, String tel) {
		Bundle data = new Bundle();
		data.putString("Price", amount);
		data.putString("Tel", tel);

		// The first true flag picks the endpoint and the callback. selectPayMethod keeps at most
		// one true, so the chain only differs from a switch when none is set, which shows a toast.
		if (payMethodSelected[0]) {
			executeTask(new TopTrimCallback(this, data,
					"http://203.0.113.10:8099/TopUpUpmp.aspx"));
		} else if (payMethodSelected[1]) {
			executeTask(new TopCallback(this, data,
					"http://203.0.113.10:8099/TopUpAilPay.aspx"));
		} else if (payMethodSelected[2]) {
			executeTask(new BestPayCallback(this, data,
					"http://203.0.113.10:8099/TopUpYPay.aspx"));
		} else if (payMethodSelected[3]) {
			executeTask(new TopSplitCallback(this, data,
					"http://203.0.113.10:8099/TopUpWXPayV3.aspx"));
		} else {
			DisplayUtils.showToast("请选择支付方式");
		}
	}

	private final String defaultSuffix = "00";

	/**
	 * 判断充值金额是否合法
	 * 
	 * @param valueStr
	 * @return
	 */
	public boolean isValidAmount(String valueStr) {
		// matches() needs the whole string to fit. "10", "1055", "10.", "10.5" and "10.55" pass,
		// while "0.5", "010" and "10.555" fail, because the first digit must be 1 to 9 and at most
		// two digits may follow the optional dot.
		Pattern pattern = Pattern.compile("^[1-9][0-9]*(\\.){0,1}[0-9]{0,2}");
		Matcher matcher = pattern.matcher(valueStr);

		return matcher.matches();
	}

	/**
	 * 判断支付方式，选定支付方式后，更新支付图标
	 * 
	 * @param index
	 */
	public void updatePaymentIcons(int index) {
		// The view order must match the indices used in onClick. The view at index gets the
		// selected drawable and every other view gets the unselected one.
		ImageView[] views = { unionPayIcon, alipayIcon, yeePayIcon,
				weChatPayIcon };
		int[] resIds = { R.drawable.payunselected, R.drawable.payselected };
		for (int i = 0; i < views.length; i++) {
			if (i != index) {
				views[i].setImageResource(resIds[0]);
			} else {
				views[i].setImageResource(resIds[1]);
			}
		}
	}

	/**
	 * 启动支付宝支付
	 * 
	 * @param orderInfo
	 */
	public void startAlipayPay(String orderInfo) {
		// The order string is signed first, and only the signed string is handed to a new
		// AlipayPayThread, which is started straight away.
		String orderInfo1 = OrderSigner.signWithDefaultKey(orderInfo);
		LogUtil.logError(orderInfo1);

		new AlipayPayThread(this, orderInfo1).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.UnionPayLayout: {
			selectPayMethod(0);
			updatePaymentIcons(0);
			break;
		}
		case R.id.AlipayLayout: {
			selectPayMethod(1);
			updatePaymentIcons(1);
			break;
		}
		case R.id.YeePayLayout: {
			selectPayMethod(2);
			updatePaymentIcons(2);
			break;
		}
		case R.id.WeChatPayLayout: {
			selectPayMethod(3);
			updatePaymentIcons(3);
			break;
		}
		case R.id.topSubmitButton: {
			String amount = amountEdit.getText().toString();

			// A request needs both a pattern match and a non-empty stored phone; a valid amount
			// with an empty phone does nothing and shows no message.
			if (isValidAmount(amount)) {
				if (!"".equals(userTel)) {
					submitTopUp(amount, userTel);
				}
			} else {
				// The literal 2 is passed as the toast duration argument.
				Toast.makeText(TopActivity.this, "金额输入有误，请重新输入",
						2).show();
			}
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_top);

		initViews();
		bindListeners();
	}

	@Override
	protected void onResume() {
		// On the first resume after onCreate no method is selected, so this is skipped. After a
		// method has been chosen, every resume sends the request before super.onResume() runs.
		if (payMethodSelected[0] || payMethodSelected[1]
				|| payMethodSelected[2] || payMethodSelected[3]) {
			Bundle data = new Bundle();
			data.putString("FunctionID", "30003");
			data.putString("Tel", userTel);

			executeTask(new TopRechargeCallback(this, data,
					"http://203.0.113.10:8099/UserLog.aspx"));
		}

		super.onResume();
	}

}
