/*
 * Shared order form for the order screens. bindViews wires the area, address, time, phone and code
 * fields and the three buttons, and sends their clicks and touches to this activity's onClick and
 * onTouch. Pickers fill the read-only fields: the address comes from the AddressActivity result
 * with request 5, and the time comes from DateTimePopup through OrderDateSelectListener. A verify
 * tap generates a four-digit code and starts CountdownRunnable, which reports through
 * CountdownHandler. Submitting posts orderParams through SubmitOrderCallback and records the
 * addresses, and a quick-order result (request 19) resubmits with OrderType 8. Subclasses must
 * call super.onCreate, then setContentView, then bindViews.
 */
package com.hs114.main.activity;

import com.lannevio.hs114_p.R;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs114.main.widget.DateTimePopup;
import com.lannevio.hs114_p.AllPriceTableActivity;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.MenuModel;
import com.lannevio.hs114_p.util.DateUtil;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.RandomDigits;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.Date;
import java.util.Map;

/**
 * 所有类型订单页面的基类
 */
@SuppressLint("ClickableViewAccessibility")
public class BaseOrderActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

	// 订单表单的价格标签
	protected TextView priceLabel = null;

	// 服务地区
	protected EditText areaEditText = null;
	// 服务地址(详细地址)
	protected EditText addressEditText = null;
	// 第二地址
	protected EditText secondAddressEditText = null;
	// 服务时间
	protected EditText serviceTimeEditText = null;
	// 电话
	protected EditText phoneEditText = null;
	// 验证码
	protected EditText verifyCodeEditText = null;
	// 下单
	protected Button submitButton = null;
	// 抢单
	protected Button quickOrderButton = null;
	// 验证
	protected Button verifyButton = null;

	// 订单请求需要的参数
	protected Bundle orderParams = null;
	// 服务时间
	protected Date serviceTime = null;
	// 特殊要求
	protected String orderRemark = "";
	// 手机号码验证码
	protected String verifyCode = null;

	// 服务项目的代码和模型
	protected String serviceTypeCode = null;
	/**
	 * Set only by readMenuFromIntent. It stays null when the intent has no "menu" extra, and a
	 * price-label tap then fails on menu.getmCode().
	 */
	protected MenuModel menu = null;

	// 表单观察者
	protected FormTextWatcher textWatcher = null;

	// 服务项目选择监听器
	protected ClickHandler addressPicker = null;

	// 地址
	protected String address = "";
	// 判断量, 防止重复加载
	protected boolean submitting = false;

	/**
	 * True from the moment a code request starts until CountdownRunnable finishes; onClick uses it
	 * to turn away a second request during the countdown.
	 */
	boolean codeSending = false;

	protected EditText specialRequestEditText = null;

	protected TextView agreementText = null;

	/**
	 * Sent as "OrderType". It starts at 1 and becomes 8 once a quick-order result (request code
	 * 19) arrives; no shown code sets it back.
	 */
	private int orderType = 1;

	/**
	 * Stays empty until the quick-order screen returns a "serviceId" extra.
	 */
	protected String serviceId = "";

	/**
	 * Must run after setContentView, because it looks up R.id.action_bar in the current layout.
	 */
	private void initActionBar() {
		// action-bar
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setTitle("订单");

		// action-icon
		actionBar.setRightIconAction(R.drawable.actionbar_info, new ActionBarInfoClickListener(this));
		actionBar.setLeftIconAction(R.drawable.actionbar_back, new ActionBarBackClickListener(this));
	}

	/**
	 * 启用订单提交按钮
	 */
	final void enableOrderButtons() {
		// Re-enables submit and quick-order together with the brand background, so the two buttons
		// always look and act alike.
		submitButton.setBackgroundResource(R.drawable.button_brand);
		submitButton.setEnabled(true);
		quickOrderButton.setEnabled(true);
		quickOrderButton.setBackgroundResource(R.drawable.button_brand);
	}

    final void saveDefaultPassword() {
        // Writes a fixed value under the "defpwd" key; commit is synchronous, so the value is
        // stored before the call returns.
        PreferencesHelper.getVarsPrefs().edit().putString("defpwd", "<DEFAULT_PASSWORD>").commit();
    }

	/**
	 * 绑定视图
	 */
	protected void bindViews() {
		// UI句柄

		areaEditText = (EditText) findViewById(R.id.base_order_area);
		addressEditText = (EditText) findViewById(R.id.base_order_address);
		serviceTimeEditText = (EditText) findViewById(R.id.base_order_service_time);
		phoneEditText = (EditText) findViewById(R.id.base_order_phone);
		phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
		verifyCodeEditText = (EditText) findViewById(R.id.base_order_verify_code);

		submitButton = (Button) findViewById(R.id.base_order_submit_button);
		quickOrderButton = (Button) findViewById(R.id.base_order_quick_order);
		verifyButton = (Button) findViewById(R.id.base_order_verify_button);

		priceLabel = (TextView) findViewById(R.id.base_order_price_label);
		// These views share this activity as click listener, and onClick tells them apart by view
		// id.
		priceLabel.setOnClickListener(this);
		areaEditText.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		quickOrderButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);

		// onTouch opens the area and time pickers on finger lift.
		areaEditText.setOnTouchListener(this);
		serviceTimeEditText.setOnTouchListener(this);

		// 设置输入观察者
		textWatcher = new FormTextWatcher(this);
		// One FormTextWatcher instance receives edits from all five form fields.
		areaEditText.addTextChangedListener(textWatcher);
		addressEditText.addTextChangedListener(textWatcher);
		serviceTimeEditText.addTextChangedListener(textWatcher);
		// A null key listener blocks keyboard entry, so the time text changes only through
		// OrderDateSelectListener.
		serviceTimeEditText.setKeyListener(null);
		phoneEditText.addTextChangedListener(textWatcher);
		verifyCodeEditText.addTextChangedListener(textWatcher);

		// action-bar
		initActionBar();

		// Area and address cannot be typed either. The area is filled through addressPicker, and
		// the address through the AddressActivity result.
		areaEditText.setKeyListener(null);

		addressEditText.setKeyListener(null);
		addressEditText.setFocusable(true);
		// AddressTouchListener starts AddressActivity with request code 5, and onActivityResult
		// copies that result into this field.
		addressEditText.setOnTouchListener(new AddressTouchListener(this));

		agreementText = (TextView) findViewById(R.id.base_order_agreement);
		agreementText
				.setText(Html.fromHtml("<font color='#aaaaaa'>点击下单后，即表示同意</font>" + "<font color='#587fc4'>《爱生活用户协议》</font>"));

		specialRequestEditText = (EditText) findViewById(R.id.base_order_special_request);
		// Cleared on every bind, so the special request always starts empty.
		specialRequestEditText.setText("");

		agreementText.setOnClickListener(new AgreementClickListener(this));
	}

	/**
	 * 填充参数, 包括用户信息, 位置信息
	 */
	protected void fillOrderParams(Bundle params) {
		// Builds the request from the current form state, so the views must be bound and
		// serviceTime chosen first. Each call asks StringUtils for a new order code.
		params.putCharSequence("FunctionID", "60008");

		String orderCode = StringUtils.generateOrderCode();

		params.putCharSequence("OrderNum", orderCode);
		params.putCharSequence("UserPhone", phoneEditText.getText().toString().trim());
		params.putCharSequence("ServiceTypeId", serviceTypeCode);
		params.putCharSequence("SreviceAddress", addressEditText.getText().toString().trim());
		params.putCharSequence("Address", address);
		// Sent with seconds, while the field only shows up to minutes (see
		// OrderDateSelectListener).
		params.putCharSequence("ServiceTime", DateUtil.formatDate(serviceTime, "yyyy-MM-dd HH:mm:ss"));
		params.putCharSequence("OrderTime", DateUtil.currentTime());
		// Carries the current orderType: 1 normally, 8 after a quick-order result.
		params.putInt("OrderType", orderType);
		params.putCharSequence("OrderDec", orderRemark);
		params.putCharSequence("DiscountPrice", "");
		params.putCharSequence("ServiceId", serviceId);
	}

	/**
	 * If a tel is already stored under "correntUserTel", asks before replacing it: confirm stores
	 * the new tel through SwitchAccountClickListener, and cancel leaves the stored value as it is.
	 * A blank stored value is replaced without asking.
	 */
	protected void rememberTel(String tel) {
		// 如果正在使用其他账号下单, 则提示切换账号
		String correctTel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
		if (correctTel.trim().equals("")) {
			PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", tel).commit();
		} else {
			new AlertDialog.Builder(getContext())
					.setTitle("提示：")
					.setMessage("是否要切换账号？")
					.setPositiveButton("确定", new SwitchAccountClickListener(this, tel))
					.setNegativeButton("取消", new SwitchAccountCancelListener(this))
					.show();
		}
	}

	/**
	 * 获取选中的菜单项
	 */
	protected void readMenuFromIntent() {
		// The cast requires the "menu" extra to be a MenuModel.
		Intent intent = getIntent();
		if (intent != null) {
			if (intent.getSerializableExtra("menu") != null) {
				menu = (MenuModel) intent.getSerializableExtra("menu");// 菜单
				System.out.println("-------aaaa>>" + menu.getmCode());
			} else {
				LogUtil.logError("订单页面：菜单项获取失败");
			}
		}
	}

	/**
	 * 更新服务地址列表
	 */
	public void rememberAddress(String next) {
		// Blank input is ignored. Each stored value is compared with next, so an address already
		// saved under any key is not added again, and new ones are keyed by the current time in
		// milliseconds. Every stored value must be a String for the cast to succeed.
		if (!StringUtils.isBlank(next)) {
			SharedPreferences addrPrefs = PreferencesHelper.getAddressPrefs();
			Map<String, ?> addrList = addrPrefs.getAll();
			boolean isNewAddr = true;

			for (String key : addrList.keySet()) {
				if (((String) addrList.get(key)).equals(next)) {
					isNewAddr = false;
					break;
				}
			}

			if (isNewAddr) {
				addrPrefs.edit().putString(System.currentTimeMillis() + "", next).commit();
			}
		}
	}

	/**
	 * 验证表单合法性
	 */
	protected boolean isFormValid() {
		// Valid only when area, address and time are non-blank, the phone passes
		// StringUtils.isValidPhone, and the typed code equals the last generated verifyCode after
		// both are trimmed. Before any code has been sent, verifyCode is null and the form is
		// invalid.
		if (!StringUtils.isBlank(areaEditText.getText().toString())	&& !StringUtils.isBlank(addressEditText.getText().toString())
				&& !StringUtils.isBlank(serviceTimeEditText.getText().toString())) {
			if (StringUtils.isValidPhone(phoneEditText.getText().toString())) {

				if (verifyCode != null && verifyCodeEditText.getText().toString().trim().equals(verifyCode.trim())) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * 显示时间选择器
	 */
	protected void showTimePicker() {

		// 窗口中显示
		DisplayMetrics dm = new DisplayMetrics();
		// The screen size in pixels is passed to the popup, which is anchored at the bottom centre
		// of R.id.base_order; the chosen date arrives in OrderDateSelectListener.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		new DateTimePopup(getContext(), "11", screenWidth, screenHeight, "服务时间", new OrderDateSelectListener(this),
				8, 120, 2, 18, 1).showAtLocation((View) findViewById(R.id.base_order), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 验证手机号码
	 */
	protected void sendVerifyCode() {
		// 验证手机号是否正确，如果正确，向该手机发送验证码并返回，如果不正确，弹出提示框
		if (StringUtils.isValidPhone(phoneEditText.getText().toString().trim())) { 

			// 每次重新生成验证码, 并提交给服务器
			verifyCode = RandomDigits.randomDigits(4);

			// Runs only after the trimmed phone passes the check, so an invalid number sends
			// nothing and starts no countdown. The request carries that phone and the code just
			// generated.
			Bundle bundle = new Bundle();
			bundle.putCharSequence("tel", phoneEditText.getText().toString().trim());
			bundle.putCharSequence("code", verifyCode);

			// 验证码发送计时
			codeSending = true;
			// codeSending is set before the thread starts, so a repeat tap in onClick gets the
			// wait toast at once; CountdownRunnable clears it about 64 seconds later.
			new Thread(countdownTask).start();

			executeTask(new VerifyCodeCallback2(this, bundle, true, "http://203.0.113.10:8099/VerificationCode.aspx")); 

		} else {
			DisplayUtils.showToast("您输入的手机号不合法！！");
		}
	}

	// 倒计时时间
	protected int countdownSeconds;

	/**
	 * One Runnable instance is reused for every countdown, and each code request starts a new
	 * Thread on it.
	 */
	Runnable countdownTask = new CountdownRunnable(this);

	/**
	 * Created along with the activity, so its messages are handled on that thread; this lets the
	 * countdown thread change verifyButton's text indirectly.
	 */
	@SuppressLint("HandlerLeak")
	Handler countdownHandler = new CountdownHandler(this);

	/**
	 * Nothing happens without data and RESULT_OK. Requests 5 and 6 fill the address or the second
	 * address, but only when the "address" extra is non-blank. Request 19 stores the returned
	 * serviceId, switches orderType to 8 and, unless submitting is set, submits orderParams at
	 * once.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			if (resultCode == RESULT_OK) {
				String address = data.getStringExtra("address");
				if (!StringUtils.isBlank(address)) {
					if (requestCode == 5) {
						addressEditText.setText(address);
					} else if (requestCode == 6) {
						// 服务地址
						secondAddressEditText.setText(address);
					}
				}

				if (requestCode == 19) {

					serviceId = data.getStringExtra("serviceId");
					orderType = 8;
					System.out.println("");

					if (!submitting) {
						// 抢单功能的进入条件, 提交服务项目
						orderParams.putInt("OrderType", orderType);
						orderParams.putCharSequence("ServiceId", serviceId);
						// orderParams must already hold the other order fields, since only
						// OrderType and ServiceId are updated here before sending.
						executeTask(new SubmitOrderCallback(this, orderParams, true, "http://203.0.113.10:8099/ServerOrder.aspx"));

						// 更新服务地址和第二地址列表
						rememberAddress(addressEditText.getText().toString().trim());

						// secondAddressEditText is never bound in this class, so it stays null
						// unless a subclass assigns it.
						if (secondAddressEditText != null) {
							rememberAddress(secondAddressEditText.getText().toString().trim());
						}
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {

		// In the price-label case, menu must be non-null; its code is passed both as "code" and as
		// "type".
		switch (v.getId()) {
		case R.id.base_order_price_label:
			Intent intent = new Intent(getContext(), AllPriceTableActivity.class);
			intent.putExtra("code", menu.getmCode());
			intent.putExtra("type", menu.getmCode());
			intent.putExtra("title", menu.getmTitle());
			startActivity(intent);
			break;

		case R.id.base_order_verify_button:
			// While a countdown runs, a tap only shows a wait toast.
			if (!codeSending) {
				sendVerifyCode();
			} else {
				DisplayUtils.showToast("请耐心等待");
			}

			break;

		// 提交订单
		case R.id.base_order_submit_button:
			// "Special" is always written, as an empty string when the field is blank, so a value
			// from an earlier submit is overwritten.
			if (StringUtils.isBlank(specialRequestEditText.getText().toString())) {
				orderParams.putCharSequence("Special", "");
			} else {
				orderParams.putCharSequence("Special", specialRequestEditText.getText().toString());
			}

			// Addresses are remembered right after the request is queued, whatever its outcome.
			if (!submitting) {
				// 提交订单
				executeTask(new SubmitOrderCallback(this, orderParams, true, "http://203.0.113.10:8099/ServerOrder.aspx"));

				// 更新服务地址和第二地址列表
				rememberAddress(addressEditText.getText().toString().trim());
				if (secondAddressEditText != null) {
					rememberAddress(secondAddressEditText.getText().toString().trim());
				}
			}
			break;

		case R.id.base_order_quick_order:

			// 把类型代码传入抢单页面
			Intent cardIntent = new Intent(getContext(), QuickOrderActivity.class);
			cardIntent.putExtra("mTypeCode", serviceTypeCode);
			// Request code 19 ties this launch to the quick-order branch of onActivityResult.
			startActivityForResult(cardIntent, 19);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reads the menu right after super.onCreate; the subclass binds the views afterwards.
		super.onCreate(savedInstanceState);

		readMenuFromIntent();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Acts only on finger lift, and returning false lets the view's own handling continue. A
		// null addressPicker makes an area tap do nothing.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (v.getId()) {
			case R.id.base_order_area:
				// 地区
				if (addressPicker != null) {
					addressPicker.onClick();
				}
				break;

			// 服务时间
			case R.id.base_order_service_time:
				showTimePicker();
				break;
			}
		}

		return false;
	}
}
