/*
 * Collects a private-chef booking: the user picks a service time, an address, a set menu, a
 * cuisine and one of two purchasing tabs, and confirms a phone number. The submit button then
 * packs these into an OrderModel and opens DishRecommendActivity with it. Touch listeners open the
 * pickers and the address screen, and isFormValid requires the shared fields serviceTime, address,
 * combo and menuChoice to be non-null. The needVerify flag decides whether the code row is shown
 * and whether submit is allowed; it is cleared when the phone matches the stored number or the
 * typed code matches the token from AuthHelper.
 */
package com.hs114.cookie.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import com.hs114.cookie.picker.ItemPickerDialog;
import com.hs114.cookie.picker.ValuePickerDialog;
import com.hs114.main.activity.AddressActivity;
import com.hs114.main.widget.DateTimePopup;
import com.lannevio.hs114_p.AllPriceTableActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.AuthHelper;
import com.lannevio.hs114_p.util.DateUtil;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.Map;

public class CookOrderActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener, View.OnTouchListener {

	/** 服务时间 */
	protected String serviceTime = null;
	/**
	 * Touching this opens the date-time popup (see onTouch); isFormValid never reads its text and
	 * checks the serviceTime field instead.
	 */
	EditText serviceTimeView = null;
	/** 地址 */
	private TextView addressView = null;
	/** 请选择套餐num */
	EditText comboView = null;
	/** 请选择套餐num */
	String combo = null;
	/**
	 * Bound to R.id.serviceTypeView; touching it opens a ValuePickerDialog rather than accepting
	 * typed text.
	 */
	TextView remarkView = null;

	int serviceTypeId;
	private OrderModel order;

	/**
	 * Set from every returned intent in onActivityResult; while it is null, isFormValid stays
	 * false.
	 */
	private String address;
	/**
	 * Starts as the stored number from restoreTelephone and is replaced by the edit box text only
	 * when a code is requested; submit copies it into expansion1, so later edits to the box
	 * without a new request are not submitted.
	 */
	private String telephone;

	private String orderDesc;
	String menuChoice;

	private TextView priceTableLink;

	private EditText telephoneEdit = null;
	private EditText verifyCodeEdit = null;
	Button verifyButton = null;
	private Button submitButton = null;

	/**
	 * Returned by AuthHelper.sendVerificationCode and compared verbatim with the typed code; it is
	 * null until a code is requested, so verification cannot pass before that.
	 */
	private String verifyToken = null;

	private Button tabButtonA = null;
	private Button tabButtonB = null;
	/**
	 * Default sent as the special demand when neither tab is tapped; selectTab overwrites it with
	 * the tapped button's label.
	 */
	private String specialDemand = "代买食材";

	/**
	 * True means the code row is shown and submit is refused; it starts true.
	 */
	private boolean needVerify = true;

	/**
	 * Swaps the two tabs' backgrounds and text colours so only btnSelected looks pressed. Its
	 * label becomes specialDemand, so the button text is exactly what gets submitted.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void selectTab(Button btnNotSelect, Button btnSelected) {
		btnNotSelect.setBackground(getResources().getDrawable(
				R.drawable.selectorbnt2));
		btnNotSelect.setTextColor(Color.parseColor("#505050"));
		btnSelected.setBackground(getResources().getDrawable(
				R.drawable.shape_radio_pressed));
		btnSelected.setTextColor(Color.parseColor("#ffffff"));
		this.specialDemand = btnSelected.getText().toString();
	}

	/**
	 * Every option carries a parenthesised hint, and submit cuts combo at the first '('. A new
	 * option without '(' would make indexOf return -1 and substring throw.
	 */
	String comboOptions[] = { "四菜/69元(建议两人用餐)", "六菜/99元(建议四人用餐)",
			"八菜/129元(建议六人用餐)" };

	/**
	 * Passed to AuthHelper.sendVerificationCode as the channel for its replies.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CookOrderHandler(this);

	/**
	 * Has a side effect: a typed code equal to verifyToken clears needVerify until the phone text
	 * changes again, even when other fields are still empty, and the code row stays visible
	 * because refreshVerifyViews is not called. Example: the right code is typed but no address is
	 * picked, so needVerify becomes false and the method returns false; after an address is
	 * picked, the next tap passes.
	 */
	private boolean isFormValid() {
		String entry = this.verifyCodeEdit.getText().toString();
		if (this.needVerify && entry != null && verifyToken != null) {
			if (entry.equals(verifyToken)) {
				this.needVerify = false;
			}
		}
		return (serviceTime != null && address != null && combo != null
				&& menuChoice != null && !this.needVerify);
	}

	/**
	 * Shows or hides the code box, its parent row and the send button together; the cast assumes
	 * the code box's parent in the layout is a RelativeLayout.
	 */
	private void refreshVerifyViews() {
		if (!this.needVerify) {
			this.verifyCodeEdit.setVisibility(View.GONE);
			((RelativeLayout) verifyCodeEdit.getParent())
					.setVisibility(View.GONE);
			this.verifyButton.setVisibility(View.GONE);
		} else {
			this.verifyCodeEdit.setVisibility(View.VISIBLE);
			((RelativeLayout) verifyCodeEdit.getParent())
					.setVisibility(View.VISIBLE);
			this.verifyButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Must run after setContentView, because every lookup here reads the inflated layout.
	 */
	public void initViews() {
		priceTableLink = (TextView) findViewById(R.id.priceTableLink);
		priceTableLink.setOnClickListener(this);
		this.serviceTimeView = (EditText) findViewById(R.id.serviceTimeView);
		this.addressView = (TextView) findViewById(R.id.addressView);
		this.comboView = (EditText) findViewById(R.id.comboView);
		this.remarkView = (TextView) findViewById(R.id.serviceTypeView);

		this.telephoneEdit = (EditText) findViewById(R.id.telephoneView);
		// Registered before restoreTelephone, so the setText there fires afterTextChanged and
		// recomputes needVerify from the restored number.
		this.telephoneEdit.addTextChangedListener(this);
		this.verifyCodeEdit = (EditText) findViewById(R.id.verifyCodeEdit);
		this.verifyButton = (Button) findViewById(R.id.verifyButton);
		this.submitButton = (Button) findViewById(R.id.submitButton);

		this.tabButtonA = (Button) findViewById(R.id.tabButtonA);
		this.tabButtonB = (Button) findViewById(R.id.tabButtonB);

		// Must follow the lookups above, since it calls refreshVerifyViews and writes to
		// telephoneEdit and addressView.
		restoreTelephone();

		this.tabButtonA.setOnClickListener(this);
		this.tabButtonB.setOnClickListener(this);

		this.serviceTimeView.setOnTouchListener(this);
		this.addressView.setOnTouchListener(this);
		this.comboView.setOnTouchListener(this);
		this.remarkView.setOnTouchListener(this);

		this.verifyButton.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
	}

	/**
	 * Saves the given address, not a phone, into the address preferences. Blank input is skipped,
	 * and so is any address already stored as a value; every stored value is cast to String, so
	 * those preferences must hold only strings.
	 */
	public void rememberTelephone(String address) {
		if (!StringUtils.isBlank(address)) {
			SharedPreferences prefs = PreferencesHelper.getAddressPrefs();
			Map<String, ?> allEntries = prefs.getAll();
			boolean newAddress = true;
			for (String key : allEntries.keySet()) {
				Object value = allEntries.get(key);
				if (((String) value).equals(address)) {
					newAddress = false;
					break;
				}
			}
			if (newAddress) {
				// The current time in milliseconds is the key, which keeps entries distinct across
				// saves; commit() writes synchronously.
				prefs.edit().putString(System.currentTimeMillis() + "", address)
						.commit();
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * 自定义输入框变换监听
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// Recomputes needVerify on every edit of the phone box. Verification is skipped only when
		// a number is stored under correntUserTel and the box holds exactly that number: deleting
		// one digit shows the code row again, and retyping the digit hides it.
		String entry = telephoneEdit.getText().toString();
		String curTel = PreferencesHelper.getVarsPrefs().getString(
				"correntUserTel", "");
		if (curTel != null && !curTel.equals("") && entry != null
				&& (entry == null || entry.equals(curTel))) {
			this.needVerify = false;
		} else {
			this.needVerify = true;
		}
		this.refreshVerifyViews();
	}

	/**
	 * An empty stored value means no number is known, and needVerify keeps its current value. The
	 * address view's text is cleared, but the address field is left as it is.
	 */
	protected void restoreTelephone() {
		this.telephone = PreferencesHelper.getVarsPrefs().getString(
				"correntUserTel", "");
		if (this.telephone != null && !this.telephone.equals("")) {
			this.needVerify = false;
			this.refreshVerifyViews();
		}
		this.telephoneEdit.setText(this.telephone);
		this.addressView.setText("");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/** 弹出服务时间设置框 */
	protected void showServiceTimePicker() {
		// The full screen width and height are passed so the popup spans the display; it is
		// anchored at the bottom centre of the root layout.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int popWidth = dm.widthPixels;
		int popHeight = dm.heightPixels;
		DateTimePopup settimePopup = new DateTimePopup(getContext(), "14",
				popWidth, popHeight, "服务时间", new CookOrderDatePicked(this), 8,
				30, 1, 22, 3);
		settimePopup
				.showAtLocation((View) findViewById(R.id.cookOrderRoot),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cases are chosen by payload more than by request code: a non-blank address counts only
		// for request 5 (the address screen), where it is shown and remembered. Otherwise an OK
		// result with success "y" closes this screen with OK as well. The address field is
		// assigned from every returned intent, so a result without that extra resets it to null.
		if (data != null) {
			this.address = data.getStringExtra("address");
			String success = data.getStringExtra("success");
			if (!StringUtils.isBlank(address)) {
				if (requestCode == 5) {
					this.addressView.setText(address);
					this.rememberTelephone(address);
				}
			} else if (resultCode == Activity.RESULT_OK && "y".equals(success)) {
				this.setResult(Activity.RESULT_OK);
				this.finish();
			}
		}
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.priceTableLink:
			Intent intent = new Intent(this, AllPriceTableActivity.class);
			intent.putExtra("code", "14");
			startActivity(intent);
			break;
		case R.id.verifyButton:
			// Acts only while the button shows its initial label; any other label makes the tap do
			// nothing. The phone is read from the box at this moment.
			if ("获取验证码".equals(this.verifyButton.getText().toString())) {
				telephone = this.telephoneEdit.getText().toString();
				verifyToken = AuthHelper.sendVerificationCode(telephone,
						handler, this);
			}
			break;
		case R.id.tabButtonA:
			selectTab(this.tabButtonB, this.tabButtonA);
			break;
		case R.id.tabButtonB:
			selectTab(this.tabButtonA, this.tabButtonB);
			break;
		case R.id.submitButton:// 提交数据
			if (this.isFormValid()) {
				this.order = new OrderModel();
				this.order.setOrdertime(DateUtil.currentTime());
				// A fixed service type id is written into the order, while serviceTypeId travels
				// separately as the typeId extra.
				this.order.setServicetypeid(1420);
				this.order.setServicetime(this.serviceTime);
				this.order.setSreviceaddress(this.address);
				this.order.setExpansion1(telephone);
				// Example: combo "四菜/69元(建议两人用餐)" is cut before '(' and gives "四菜/69元" in the
				// description.
				this.orderDesc = "菜系选择:" + this.menuChoice + "\n套餐选择:"
						+ this.combo.substring(0, this.combo.indexOf("("));
				this.order.setOrderdec(orderDesc);
				this.order.setSpecial(specialDemand);

				// 菜肴推荐页面传值
				Intent intent1 = new Intent(this, DishRecommendActivity.class);
				intent1.putExtra("om", this.order);
				intent1.putExtra("typeId", this.serviceTypeId);
				intent1.putExtra("num", combo);
				// Request code 1: when that screen finishes with OK, success "y" and no address
				// extra, onActivityResult closes this screen too.
				startActivityForResult(intent1, 1);
			} else {
				DisplayUtils.showToast("请先填写完所有信息！");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Pickers open only on ACTION_UP, so one tap opens them once. Returning false leaves the
		// event to the view's own handling. The address screen uses request code 5, which
		// onActivityResult expects.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Intent intent = null;
			switch (view.getId()) {
			case R.id.serviceTimeView:
				showServiceTimePicker();
				break;
			case R.id.addressView:
				intent = new Intent(getContext(), AddressActivity.class);
				startActivityForResult(intent, 5);
				break;
			case R.id.comboView:
				new ItemPickerDialog(new CookOrderOptionPicker(this),
						comboOptions).show(fragmentManager, "(套餐选择)加一道菜加15元");
				break;
			case R.id.serviceTypeView:
				new ValuePickerDialog(this, new CookOrderTextCallback(this))
						.show(fragmentManager, "");
				break;
			default:
				break;
			}
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before the action bar and initViews look up their views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cookorder);

		actionBar = (ActionBar) findViewById(R.id.actionBar);
		actionBar.setTitle("私厨定制");
		actionBar.setRightIconAction(R.drawable.action_button_confirm,
				new CookOrderConfirmListener(this));
		actionBar.setLeftIconAction(R.drawable.action_button_back,
				new CookOrderCloseListener(this));
		this.initViews();
	}

}
