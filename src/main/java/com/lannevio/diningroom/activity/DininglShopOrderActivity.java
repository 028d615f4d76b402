/*
 * Shows a canteen order form built from the company, order type, total and cart passed in the
 * launching intent, then collects service time, address, phone and an SMS code before submitting.
 * onCreate turns the cart into a text summary stored as the order description; initViews wires the
 * listeners, and restoreTel decides whether the code row is shown. Each phone edit regenerates the
 * expected code and recomputes hasTel. On submit, fillOrderAddress must pass before
 * buildOrderBundle serializes the shared order and the cart to JSON for the submit task. The
 * address comes back through onActivityResult with request code 5; the time picker reports through
 * a callback object.
 */
package com.lannevio.diningroom.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hs114.main.activity.AddressActivity;
import com.hs114.main.widget.DateStringPopup;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.model.ShopCarModel;
import com.lannevio.hs114_p.util.DateUtil;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.RandomDigits;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class DininglShopOrderActivity extends BaseActivity implements
		View.OnTouchListener, View.OnClickListener, TextWatcher {
	int status;
	/**
	 * fillOrderAddress only accepts the form while this stays 0.
	 */
	private int errorCode;
	private ComplanyModel company;
	private List<ShopCarModel> cartGoods;
	/**
	 * Selects the unit price in the summary: 1 uses getiPrice, 2 uses getmPrice, and -1 means the
	 * extra was missing.
	 */
	private int orderType;
	private boolean isMail;
	private double totalPrice, mailPrice;
	EditText serviceTimeInput = null,  telInput = null;
	private EditText specialInput = null, codeInput = null;
	/** 记录收货地址 */
	private TextView addressView = null;
	Button getCodeButton = null;
	private Button submitButton = null;
	protected String sessionTel = null;
	protected EditText sessionInput = null;
	private OrderModel order = new OrderModel();
	private String orderText = "";
	private String address;
	/**
	 * Four-digit code that the entered SMS code is compared with on submit; it is replaced on
	 * every phone edit and every send.
	 */
	private String verifyCode;
	boolean verifying = false;
	private int codeLength = 7, telLength = 11;
	/** 是否需要短信验证码 */
	private boolean hasTel = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dining_shop_order);
		Intent i = getIntent();
		this.company = (ComplanyModel) i.getSerializableExtra("cm");
		orderType = i.getIntExtra("type", -1);
		this.totalPrice = i.getDoubleExtra("totalPrice", 0);
		// Finishing and returning here also skips all view setup, so later handlers can rely on
		// company and a real order type.
		if (company == null) {
			this.finish();
			return;
		}
		if (orderType == -1) {
			this.finish();
			return;
		}
		this.isMail = i.getBooleanExtra("isMail", false);
		this.mailPrice = i.getDoubleExtra("mailPrice", 0);
		this.cartGoods = (List<ShopCarModel>) i.getSerializableExtra("goods");
		actionBar = (ActionBar) this
				.findViewById(R.id.dining_shop_order_action_bar_root);
		actionBar.setTitle("大食堂");
		actionBar.setRightIconAction(R.drawable.actionbar_search_selector,
				new OrderActionClickListener(this));
		actionBar.setLeftIconAction(R.drawable.nav_btn_back_selector,
				new FinishOrderClickListener(this));
		initViews();
		// Keeps one decimal place, so a total of 12.36 shows as "12.4".
		DecimalFormat df = new DecimalFormat("##########0.0");
		String total = df.format(this.totalPrice);
		if (this.isMail) {
			total += "(含运费" + df.format(this.mailPrice) + ")";
		}
		orderText = company.getCompanyname() + "\t\t\t\t" + "共" + total
				+ "元\n\n";
		// Items with zero quantity are left out of the text, but the whole list still goes into
		// the cart JSON. For type 1, a unit price of 8.5 times 2 gives "￥17.0元"; for any other
		// type the price column stays empty.
		for (ShopCarModel scm : this.cartGoods) {
			if (scm.getmShops() != 0) 
			{
				String shopName = scm.getmShopName();
				String price = "";
				String number = "";
				switch (orderType) {
				case 1:
					price = "￥" + df.format(scm.getiPrice() * scm.getmShops())
							+ "元";
					break;
				case 2:
					price = "￥" + df.format(scm.getmPrice() * scm.getmShops())
							+ "元";
					break;
				default:
					break;
				}
				number = "*" + scm.getmShops();
				orderText += shopName + "\t\t" + number + "\t\t" + price
						+ "\n\n";
			}
		}
		// Every line ends in "\n\n", so deleting the last newline twice strips the trailing blank
		// line after the last listed item, or after the header when nothing is listed.
		StringBuffer stringBuffer = new StringBuffer(orderText);
		stringBuffer.deleteCharAt(stringBuffer.lastIndexOf("\n"));
		stringBuffer.deleteCharAt(stringBuffer.lastIndexOf("\n"));
		order.setOrderdec(stringBuffer.toString());
		order.setPrice(totalPrice);
	}

	/** 生成订单支付 */
	private Bundle buildOrderBundle(StringBuffer serviceTime,
			StringBuffer address) {
		// Completes the shared order with the form values, a fixed service type 16, order type 8
		// and a zero discount. It also creates a new order number on each call.
		order.setServicetime(serviceTime.toString());
		order.setExpansion1(telInput.getText().toString());
		order.setExpansion2(String.valueOf(this.company.getId()));
		order.setSreviceaddress(address.toString());
		order.setOrdernum(StringUtils.generateOrderCode());
		order.setServicetypeid(16);
		order.setSpecial(specialInput.getText().toString());
		order.setOrdertime(DateUtil.currentTime());
		order.setDiscountPrice("0");
		order.setOrdertype(8);
		Bundle bundle = new Bundle();
		// The task receives the function id plus two JSON strings: the order and the unfiltered
		// cart list.
		bundle.putCharSequence("FunctionID", "80511");
		Gson gson = new Gson();
		String json = gson.toJson(order);
		String goodsJson = gson.toJson(cartGoods);
		bundle.putCharSequence("OrderJsonString", json);
		bundle.putCharSequence("CommodityJsonString", goodsJson);
		return bundle;
	}

	/** 初始化窗体组件 */
	public void initViews() {
		this.serviceTimeInput = (EditText) findViewById(R.id.service_time_input);
		this.addressView = (TextView) findViewById(R.id.service_address_input_view);
		this.specialInput = (EditText) findViewById(R.id.service_special_input);
		this.telInput = (EditText) findViewById(R.id.contact_tel_input);
		this.codeInput = (EditText) findViewById(R.id.service_code_input);
		this.getCodeButton = (Button) findViewById(R.id.verify_code_button);
		this.submitButton = (Button) findViewById(R.id.order_submit_button);
		// Listeners are attached before restoreTel runs, so its setText already fires
		// afterTextChanged.
		this.telInput.addTextChangedListener(this);
		this.addressView.setOnTouchListener(this);
		serviceTimeInput.setOnTouchListener(this);
		// With no key listener the time field cannot be typed into; only the picker callback fills
		// it.
		serviceTimeInput.setKeyListener(null);
		this.submitButton.setOnClickListener(this);
		this.getCodeButton.setOnClickListener(this);
		// The stored phone written here triggers afterTextChanged, which sets hasTel and creates
		// the first verifyCode.
		restoreTel();
	}

	private void updateTelVisibility() {
		if (!hasTel) {
			// Hides or shows the code field, its parent row (which must be a RelativeLayout for
			// the cast) and the send button together.
			this.codeInput.setVisibility(View.GONE);
			((RelativeLayout) this.codeInput.getParent())
					.setVisibility(View.GONE);
			this.getCodeButton.setVisibility(View.GONE);
		} else {
			this.codeInput.setVisibility(View.VISIBLE);
			((RelativeLayout) this.codeInput.getParent())
					.setVisibility(View.VISIBLE);
			this.getCodeButton.setVisibility(View.VISIBLE);
		}
	}

	final void saveDefaultPassword() {
		PreferencesHelper.getVarsPrefs().edit()
				.putString("defpwd", "DEFAULT_PASSWORD")
				.commit();
	}

	public void saveAddressHistory(String address) {
		// Blank addresses are ignored. Otherwise the address is stored under the current time in
		// milliseconds unless some stored value already equals it. Every stored value is cast to
		// String.
		if (!StringUtils.isBlank(address)) {
			boolean needSave = true;
			Map<String, ?> orders = PreferencesHelper.getAddressPrefs().getAll();
			for (String key : orders.keySet()) {
				String existAddress = (String) orders.get(key);
				if (existAddress.equals(address)) {
					needSave = false;
					break;
				}
			}
			if (needSave) {
				PreferencesHelper.getAddressPrefs().edit()
						.putString(System.currentTimeMillis() + "", address)
						.commit();
			}
		}
	}

	/** 填充order的信息，如果填充信息完整则返回true */
	public boolean fillOrderAddress(StringBuffer serviceTime,
			StringBuffer address) {
		String serviceTimeStamp = serviceTimeInput.getText().toString();
		String serviceAddress = this.addressView.getText().toString();
		String code = this.codeInput.getText().toString();
		boolean valid = false;
		// A matching code clears hasTel, and it stays cleared until the phone text changes again.
		if (hasTel && code != null && code.equals(this.verifyCode)) {
			hasTel = false;
		}
		// Needs a non-empty time and address. The time text must split on spaces into at least
		// three parts, the third being a range: "A B 10:00-11:00" yields "A 10:00".
		if (!hasTel && serviceTimeStamp != null && !"".equals(serviceTimeStamp)
				&& serviceAddress != null && !"".equals(serviceAddress)
				&& this.errorCode == 0) {
			valid = true;
			String[] timeVals = serviceTimeStamp.split(" ");
			String[] timeRanges = timeVals[2].split("-");
			serviceTime.append(timeVals[0] + " " + timeRanges[0]);
			address.append(serviceAddress);
		}
		return valid;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// No code is needed only when a phone is stored and the typed phone equals it; any other
		// text, or no stored phone, requires one.
		String tel = telInput.getText().toString();
		String corrent = PreferencesHelper.getVarsPrefs().getString(
				"correntUserTel", "");
		if (corrent != null && !"".equals(corrent) && tel != null) {
			if (tel != null && !tel.equals(corrent)) {
				hasTel = true;
			} else {
				hasTel = false;
			}
		} else {
			hasTel = true;
		}
		// Because the code is replaced on every edit, a code sent before the phone was edited can
		// no longer match.
		verifyCode = RandomDigits.randomDigits(4);
		updateTelVisibility();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/** 恢复原来登陆电话 */
	protected void restoreTel() {
		String tel = PreferencesHelper.getVarsPrefs().getString(
				"correntUserTel", "");
		// A stored phone hides the code row at once; the address view is always cleared.
		if (tel != null && !"".equals(tel)) {
			hasTel = false;
			updateTelVisibility();
		}
		telInput.setText(tel);
		this.addressView.setText("");
	}

	/** 保存电话 */
	protected void saveTel(String tel) {
		// The first phone is written directly. Once one exists, a dialog asks about switching
		// accounts, and its listeners receive the new number.
		String original = PreferencesHelper.getVarsPrefs().getString(
				"correntUserTel", "");
		if (original.trim().equals("")) {
			PreferencesHelper.getVarsPrefs().edit()
					.putString("correntUserTel", tel).commit();
		} else {
			new AlertDialog.Builder(this.getContext()).setTitle("提示：")
					.setMessage("是否要切换账号？")
					.setPositiveButton("确定", new SaveTelDialogListener(this, tel))
					.setNegativeButton("取消", new CancelDialogListener(this))
					.show();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Acts only on ACTION_UP and returns false, so the view's own touch handling still runs.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (v.getId()) {
			case R.id.service_time_input:
				showServiceTimePicker();
				break;
			case R.id.service_address_input_view:
				// Request code 5 is the one onActivityResult checks before it fills the address
				// view.
				this.startActivityForResult(new Intent(this,
						AddressActivity.class), 5);
				break;
			default:
				break;
			}
		}
		return false;
	}

	/** 弹出服务时间选择框 */
	protected void showServiceTimePicker() {
		// Falls back to 8 and 22 when the business time has no "-" range. For "8:00-9:00", the end
		// hour 9 is at most 12, so it becomes 21.
		int startHour = 8;
		int endHour = 22;
		String time = this.company.getBusinesstime();
		String[] ranges = time.split("-");
		if (ranges != null && ranges.length > 1) {
			startHour = Integer.parseInt(ranges[0].split(":")[0]);
			endHour = Integer.parseInt(ranges[1].split(":")[0]);
			if (endHour <= 12) {
				endHour += 12;
			}
		}
		int span = 60;
		int todayNoLimitHour = 1;
		Calendar calendar = Calendar.getInstance();
		int curHour = calendar.get(Calendar.HOUR_OF_DAY);
		// If opening is at least one hour away, startDay is 0; otherwise it stays 1. With opening
		// at 8, now at 6 gives 0, and now at 10 gives 1.
		if (startHour - curHour >= todayNoLimitHour) {
			todayNoLimitHour = 0;
		}
		int startDay = todayNoLimitHour;
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		DateStringPopup popup = new DateStringPopup(getContext(), "11", width,
				height, "服务时间", new SelectedValueCallback(this), startHour,
				span, startDay, endHour, 3);
		// The popup is anchored to the bottom centre of the screen's root layout.
		popup.showAtLocation((View) this.findViewById(R.id.dining_shop_order_root),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	protected void sendVerifyCode() {
		// The trimmed phone must pass validation. The code is then generated here and sent with
		// the phone number, and submit compares against this same local value.
		boolean valid = StringUtils.isValidPhone(telInput.getText().toString()
				.trim());
		if (valid) {
			verifyCode = RandomDigits.randomDigits(4);
			Bundle bundle = new Bundle();
			bundle.putCharSequence("tel", telInput.getText().toString().trim());
			bundle.putCharSequence("code", verifyCode);
			verifying = true;
			new Thread(countdownTask).start();
			executeTask(new VerifyCodeCallback(this, bundle, true,
					"http://203.0.113.10:8099/VerificationCode.aspx"));
		} else {
			DisplayUtils.showToast("您输入的手机号不合法！！");
		}
	}

	/**
	 * Shared with the countdown runnable, which runs on the thread that sendVerifyCode starts.
	 */
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new CountdownHandler(this);

	Runnable countdownTask = new CountdownRunnable(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The address extra is stored even for other request codes. A non-blank one is shown only
		// for request 5; otherwise an OK result with success "y" closes this screen with OK.
		if (data != null) {
			address = data.getStringExtra("address");
			String success = data.getStringExtra("success");
			if (!StringUtils.isBlank(address)) {
				if (requestCode == 5) {
					this.addressView.setText(address);
				}
			} else if (resultCode == Activity.RESULT_OK && "y".equals(success)) {
				this.setResult(Activity.RESULT_OK);
				this.finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/** 获取验证码 */
		case R.id.verify_code_button:
			String valid = this.getCodeButton.getText().toString();
			// Sends only while the button shows its initial label; any other label ignores the
			// tap.
			if ("获取验证码".equals(valid)) {
				sendVerifyCode();
			}
			break;
		/** 提交订单 */
		case R.id.order_submit_button:
			StringBuffer serviceTime = new StringBuffer();
			StringBuffer address = new StringBuffer();
			// A failed check, such as a pending code or an empty time or address, shows a toast
			// and sends nothing.
			boolean valid1 = fillOrderAddress(serviceTime, address);
			if (valid1) {
				Bundle bundle = buildOrderBundle(serviceTime, address);
				executeTask(new OrderSubmitCallback(this, bundle, true,
						"http://203.0.113.10:8099/Canteen.aspx"));
				// The address joins the history as soon as the task starts, whatever the submit
				// result.
				saveAddressHistory(address.toString());
				HS114_PApplication application = (HS114_PApplication) getApplication();
			} else {
				DisplayUtils.showToast("下单失败，请重新提交！");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
