/*
 * Runs the order form for a shop cart: it collects a service time, address, phone and optional SMS
 * code, then posts the order and cart as JSON. onCreate reads the company, order type, price and
 * cart items from the Intent and prebuilds the order description. The phone field's text watcher
 * decides whether a code is needed, and updateCodeViews shows or hides the code row to match. On
 * submit, validateAndFill gates on the code and the fields, buildOrderBundle fills the shared
 * order object, and the address is remembered in preferences.
 */
package com.lannevio.smallshop.activity;

import android.annotation.SuppressLint;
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

/**
 * Acts as its own touch, click and text listener, so each handler switches on view ids or reads
 * the phone field directly.
 */
public class SmallShopOrderActivity extends BaseActivity implements
		View.OnTouchListener, View.OnClickListener, TextWatcher {

	EditText timeEdit = null;
	private TextView addressView = null;
	private EditText remarkEdit = null;
	EditText telEdit = null;
	private EditText codeEdit = null;
	Button codeButton = null;
	private Button submitButton = null;
	protected String tag;
	protected EditText extraEdit=null;
	private String selectedAddress;
	
	private ComplanyModel company;
	private int orderType;
	private double totalPrice;
	private boolean mailRequired;
	private double mailPrice;
	private List<ShopCarModel> cartItems;
	private OrderModel order=new OrderModel();
	//验证码存放变量
	private String verifyCode;
	/**
	 * validateAndFill accepts a submission only while this is 0.
	 */
	private int submitStatus;
	int requestFlag;
	//验证码倒计时标记变量
	boolean codeSending = false; 
	//手机号长度
	private int phoneLength=11;
	
	private String orderDescription="";
	/**
	 * True while the typed phone differs from the saved one; once false, validateAndFill skips the
	 * code check.
	 */
	private boolean needVerify=true;
	@SuppressLint("HandlerLeak")
	Handler handler = new CountdownHandler(this);

	Runnable countdownTask = new CountdownRunnable(this);

/**
 * Hides the code field's parent RelativeLayout as well as the field, so the whole code row
 * disappears rather than leaving an empty container.
 */
private void updateCodeViews() {
	if (!needVerify) {
		codeEdit.setVisibility(View.GONE);
		((RelativeLayout)codeEdit.getParent()).setVisibility(View.GONE);
		codeButton.setVisibility(View.GONE);
	} else {
		codeEdit.setVisibility(View.VISIBLE);
		((RelativeLayout)codeEdit.getParent()).setVisibility(View.VISIBLE);
		codeButton.setVisibility(View.VISIBLE);
		}
	}
	final void saveDefaultPassword() {
		PreferencesHelper.getVarsPrefs().edit().putString("defpwd", "201515")
				.commit();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onClick(View v) {
		StringBuffer timeBuffer;
		StringBuffer addressBuffer;
		Bundle params;
		HS114_PApplication app;
		switch (v.getId()) {
			case R.id.button_code:
				// Sends a code only when the button text equals the idle prompt; any other button
				// text makes the tap do nothing.
				if ("获取验证码".equals(codeButton.getText().toString())) {
					sendVerifyCode();
				}
				break;
			case R.id.button_submit:
				timeBuffer = new StringBuffer();
				addressBuffer = new StringBuffer();
				// Both buffers start empty and are filled by validateAndFill only when it returns
				// true, so buildOrderBundle never sees half-filled values.
				if (validateAndFill(timeBuffer, addressBuffer)) {
					 params = buildOrderBundle(timeBuffer, addressBuffer);
					 OrderSubmitCallback submitCallback = new OrderSubmitCallback(this,
								params,true,"http://203.0.113.10:8099/Canteen.aspx");
					executeTask(submitCallback);
					// 保存地址到首选项
					saveHistoryAddress(addressBuffer.toString());
					app = (HS114_PApplication) this.getApplication();
				} else {
					
					DisplayUtils.showToast("下单失败，请重新提交！");
				}
				break;
			default:
				break;
		}
	}
	//添加订单
	private Bundle buildOrderBundle(StringBuffer timeBuffer,
			StringBuffer addressBuffer) {
			// 提交订单服务时间
			order.setServicetime(timeBuffer.toString());
			// 提交订单联系电话
			order.setExpansion1(telEdit.getText().toString());
			// 提交订单供应商id
			order.setExpansion2(new StringBuilder(String.valueOf(company.getId())).toString());
			// 提交订单服务地址
			order.setSreviceaddress(addressBuffer.toString());
			// 提交订单id
			order.setOrdernum(StringUtils.generateOrderCode());
		
			// The service type id and order type are fixed values for every order sent from this
			// screen.
			order.setServicetypeid(15);
		
			order.setSpecial(remarkEdit.getText().toString());
			order.setOrdertime(DateUtil.currentTime());
			order.setDiscountPrice("0");
			order.setOrdertype(8);
			Bundle params = new Bundle();
			params.putCharSequence("FunctionID", "80511");
			//转换为json字符串
			Gson gson=new Gson();
			// Serializes the single order instance that onCreate already primed with the
			// description and price, so those fields travel with the ones set here.
			String orderJson=gson.toJson(order);
			String gArrayJson=gson.toJson(cartItems);
			params.putCharSequence("OrderJsonString", orderJson);
			params.putCharSequence("CommodityJsonString", gArrayJson);
		return params;
	}
	//本地存储地址
	public void saveHistoryAddress(String address) {
		// Blank addresses are never stored.
		if (StringUtils.isBlank(address)) {
			return;
		}
		Map<String, ?> addrsMap = PreferencesHelper.getAddressPrefs()
				.getAll();
		boolean noSame = true;
		// Skips the write when any stored value already equals this address, so each address is
		// saved at most once.
		for (String key : addrsMap.keySet()) {
			if (((String) addrsMap.get(key)).equals(address)) {
				noSame = false;
				break;
			}
		}
		if (noSame) {
			// The key is the current time in milliseconds, which keeps entries distinct and lets
			// them be sorted by when they were added.
			PreferencesHelper
					.getAddressPrefs()
					.edit()
					.putString(
							new StringBuilder(
									String.valueOf(System
											.currentTimeMillis()))
									.toString(), address)
					.commit();
		}
	}
	//验证并绑定表单
	public boolean validateAndFill(StringBuffer timeBuffer,
			StringBuffer addressBuffer) {
		boolean result = false;
		String timeStr = timeEdit.getText().toString();
		String addressStr = addressView.getText().toString();
		String mCodeStr = codeEdit.getText().toString();
		// 验证码输入正确后不再需要验证
		if (needVerify && mCodeStr != null && mCodeStr.equals(this.verifyCode)) {
			needVerify = false;
		}
		if (!needVerify && timeStr != null && !(timeStr.equals("")) && addressStr != null
				&& !(addressStr.equals("")) && submitStatus == 0) {
			result = true;
			// The time text must hold at least three space-separated tokens; the result is the
			// first token plus the part of the third before its first '-'. For example, "D X
			// 09:00-10:00" gives "D 09:00".
			String[] timeStrs=timeStr.split(" ");
			String dateParts[]=timeStrs[2].split("-");
			timeBuffer.append(timeStrs[0]+" "+dateParts[0]);
			addressBuffer.append(addressStr);
		}
		return result;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String newTel = telEdit.getText().toString();
		String correntUserTel = PreferencesHelper.getVarsPrefs().getString(
				"correntUserTel", "");
		// An empty saved phone always requires a code; only an exact match with the saved phone
		// lets the user skip it.
		if (correntUserTel == null || correntUserTel.equals("")
				|| newTel == null) {
			needVerify = true;
		} else if (newTel.equals(correntUserTel)) {
			needVerify = false;
		} else {
			needVerify = true;
		}
		// Every edit to the phone field creates a fresh code, so a code issued for an earlier
		// number no longer matches.
		this.verifyCode=RandomDigits.randomDigits(4);
		updateCodeViews();
		
	}

	protected void loadSavedTel() {
		String correntUserTel = PreferencesHelper.getVarsPrefs().getString(
				"correntUserTel", "");
		if (correntUserTel != null && !correntUserTel.equals("")) {
			// The saved phone is set into telEdit right after this, and because the text watcher
			// is already attached, afterTextChanged runs again and recomputes needVerify from the
			// new text.
			needVerify = false;
			updateCodeViews();
		}
		telEdit.setText(correntUserTel);
		addressView.setText("");
	}

	protected void saveOrSwitchTel(final String tel) {
		String correntUserTel = PreferencesHelper.getVarsPrefs().getString(
				"correntUserTel", "").trim();
		// With no saved phone the number is stored at once; otherwise the user is asked to confirm
		// switching.
		if (correntUserTel.equals("")) {
			PreferencesHelper.getVarsPrefs().edit()
					.putString("correntUserTel", tel).commit();
			return;
		}
			new AlertDialog.Builder(this.getContext())

					.setTitle("提示：")

					.setMessage("是否要切换账号？")
					.setPositiveButton("确定", new SaveTelClickListener(this,tel))
					.setNegativeButton("取消", new EmptyOrderDialogListener(this))
					.show();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Intent intent;
		// Action 1 is MotionEvent.ACTION_UP, so the picker opens once per tap instead of on every
		// touch event.
		if (event.getAction() == 1) {
			switch (v.getId()) {
			case R.id.et_servetime:
				showTimePicker();
				break;
			case R.id.tv_address:
				intent = new Intent(this, AddressActivity.class);
				startActivityForResult(intent, 5);
				break;
			default:
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

	private int serviceDays=7;

	@SuppressWarnings("deprecation")
	protected void showTimePicker() {
		int leastHour=8,mostHour=22;
		// Business hours are read as "H:MM-H:MM", and only the hours are used; if the text has no
		// '-' the 8 to 22 defaults stay.
		String[] time=company.getBusinesstime().split("-");
		if (time!=null&&time.length>1) {
			leastHour=Integer.parseInt(time[0].split(":")[0]);
			mostHour=Integer.parseInt(time[1].split(":")[0]);
			// A closing hour of 12 or less is taken as afternoon, so "8:00-9:00" gives a range of
			// 8 to 21.
			if(mostHour<=12){
				mostHour+=12;
			}
		}
		int bornHour=leastHour;
		//距开始营业不足一小时时从明天开始预定
		int bornPlus=bornHour-Calendar.getInstance().get(Calendar.HOUR_OF_DAY)>=1?0:1;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		DateStringPopup popup  = new DateStringPopup(getContext(), "11",screenWidth, screenHeight,
				"服务时间", new TextChangeListener(this),bornHour,60,bornPlus,mostHour, 3);
		popup.showAtLocation((View) this.findViewById(R.id.order_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	//发送验证码
	protected void sendVerifyCode() {
		// A new code is generated and sent only for a phone that passes the validity check, so an
		// invalid number leaves the current code in place.
		if (StringUtils.isValidPhone(telEdit.getText().toString().trim())) {
			this.verifyCode=RandomDigits.randomDigits(4);
			
			Bundle params = new Bundle();
			// 发送手机号码
			params.putCharSequence("tel", telEdit.getText().toString().trim());
			// 验证码临时内容
			params.putCharSequence("code", this.verifyCode);
			// The countdown runs on its own thread while the request is sent, and codeSending
			// marks that a countdown is in progress.
			codeSending = true;
			Thread t = new Thread(countdownTask);
			t.start();
			VerifyCodeCallback verifyCodeCallback = new VerifyCodeCallback(this, params,
					true,"http://203.0.113.10:8099/VerificationCode.aspx");
			executeTask(verifyCodeCallback);
		} else {
			DisplayUtils.showToast("您输入的手机号不合法！！");
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			selectedAddress = data.getStringExtra("address");
			String success = data.getStringExtra("success");
			// A result with no address but success "y" and RESULT_OK closes this screen with
			// RESULT_OK, passing the result back to the caller.
			if (StringUtils.isBlank(selectedAddress)) {
				if (resultCode == RESULT_OK && "y".equals(success)) {
					this.setResult(RESULT_OK);
					finish();
				}
			} else {
				// Request code 5 is the one onTouch uses to start the address picker.
				if (requestCode == 5) {
					addressView.setText(selectedAddress);
				}
			}
		}
	}
	//初始化视图
	public void initViews() {
		timeEdit = (EditText) findViewById(R.id.et_servetime);
		addressView = (TextView) findViewById(R.id.tv_address);
		remarkEdit = (EditText) findViewById(R.id.et_multiline_about_desc);
		telEdit = (EditText) findViewById(R.id.et_phone);
		codeEdit = (EditText) findViewById(R.id.et_code);
		codeButton = (Button) findViewById(R.id.button_code);
		submitButton = (Button) findViewById(R.id.button_submit);
		// The watcher is attached before loadSavedTel fills the phone field, so the code row state
		// is computed from the saved number at start-up.
		telEdit.addTextChangedListener(this);
		addressView.setOnTouchListener(this);
		timeEdit.setOnTouchListener(this);
		// With no key listener the time field can't be typed into, so its value can only come from
		// the picker.
		timeEdit.setKeyListener(null);
		submitButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		loadSavedTel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smallcanteen_service_order_time);
		Intent intent=getIntent();		
		company=(ComplanyModel)intent.getSerializableExtra("cm");
		orderType=intent.getIntExtra("type", -1);
		totalPrice=intent.getDoubleExtra("totalPrice", 0);
		// The screen closes at once if the company is missing or the type extra was absent (-1),
		// because later steps need both.
		if(company==null){
			finish();
			return;
		}
		
		if(orderType==-1){
			finish();
			return;
		}
		
		mailRequired=intent.getBooleanExtra("isMail", false);
		mailPrice=intent.getDoubleExtra("mailPrice", 0);
		cartItems=(List<ShopCarModel>) intent.getSerializableExtra("goods");
		//初始化顶部栏
		actionBar=(ActionBar) findViewById(R.id.abActionBar);
		actionBar.setTitle("小卖部");
		actionBar.setRightIconAction(R.drawable.icon_action_share_blue, new ShareOrderClickListener(this));
		actionBar.setLeftIconAction(R.drawable.icon_action_back_blue, new FinishOrderClickListener(this));
		initViews();
		// One decimal place with the default half-even rounding, for example 12 gives "12.0" and
		// 3.25 gives "3.2".
		DecimalFormat df = new DecimalFormat("##########0.0");
		String totalFeeStr=df.format(totalPrice);
		if(mailRequired){
			totalFeeStr+="(含运费"+df.format(mailPrice)+")";
		}
		orderDescription=company.getCompanyname()+"\t\t\t\t共"+totalFeeStr+"元\n\n";
		for (ShopCarModel model : cartItems) {
			// Items with a count of 0 are left out of the description.
			if(model.getmShops()==0){
				
			}else {
				String goodsName=model.getmShopName();
				// The line total is unit price times count, for example 2.5 × 3 formats as
				// "￥7.5元".
				String goodCount="￥"+df.format((double)(model.getiPrice()*model.getmShops()))+"元";
				String singalfees="*"+model.getmShops();
				orderDescription+=goodsName+"\t\t"+singalfees+"\t\t"+goodCount+"\n\n";
			}
		}
		//去掉最后的换行符
		StringBuffer strBuf=new StringBuffer(orderDescription);
		// Each entry ends in "\n\n", so removing the last two newlines drops the trailing blank
		// line after the final entry.
		strBuf.deleteCharAt(strBuf.lastIndexOf("\n"));
		strBuf.deleteCharAt(strBuf.lastIndexOf("\n"));
		order.setOrderdec(strBuf.toString());
		order.setPrice(totalPrice);
		
	}

}
