/*
 * Collects a laundry order and submits it to the server: a pickup time from a popup picker, an
 * address from LaundryAddressActivity, special requests and a contact phone. Phone verification is
 * shared state. verifyRequired is cleared when the phone matches the saved user phone, or when the
 * typed code equals verifyCode, which is generated on the device and sent with the SMS request. On
 * submit, fillOrderFields checks verification and the required fields and fills two buffers, which
 * buildOrderBundle turns into the request parameters.
 */
package com.hs114.main.activity;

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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs114.main.widget.DatePickerPopup;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.DateUtil;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.RandomDigits;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.Iterator;
import java.util.Map;

/**
 * 洗衣下单界面
 *
 */
public class LaundryOrderActivity extends BaseActivity implements TextWatcher,OnClickListener,OnTouchListener{	
	/**
	 * 订单类型
	 */
	private int orderType = 7;
	
	int orderState;	
	/**
	 * 取衣时间
	 */
	EditText serviceTimeField = null;
	
	/**
	 * 取衣地址
	 */
	private TextView addressText = null;
	
	/**
	 * 特殊要求
	 */
	private EditText specialField = null;
	
	/**
	 * 联系电话
	 */
	EditText phoneField = null;
	
	/**
	 * 验证码
	 */
	private EditText verifyCodeField = null;
	
	/**
	 * 获取验证码
	 */
	Button getCodeButton = null;
	
	private Button submitButton = null;
	
	protected String lastPhone = null;
	
	protected EditText remarkField = null;
	
	private int serviceId;
	
	/**
	 * 服务订单示例
	 */
	private OrderModel order = new OrderModel();
	
	/**
	 * Four-digit code created on this device and compared with the entered code in
	 * fillOrderFields. It is replaced whenever the phone text changes or a new code is requested.
	 */
	private String verifyCode;
	
	boolean codeSending = false;
	
	private int serviceTypeId = 11;
	
	/**
	 * True while the user must enter a matching code. It controls both the visibility of the code
	 * row and whether submission can go ahead.
	 */
	private boolean verifyRequired = true;
	
	/**
	 * Each call creates a new OrderNum and OrderTime, so resubmitting sends a different order
	 * number. serviceTime and address are the buffers that fillOrderFields filled.
	 */
	private Bundle buildOrderBundle(StringBuffer serviceTime, StringBuffer address){		
		Bundle bundle = new Bundle();
		bundle.putCharSequence("FunctionID", "60008");
		bundle.putCharSequence("OrderNum", StringUtils.generateOrderCode());
		bundle.putCharSequence("UserPhone", phoneField.getText().toString().trim());
		bundle.putCharSequence("ServiceTypeId", ""+serviceTypeId);
		bundle.putCharSequence("SreviceAddress", address.toString().trim());
		bundle.putCharSequence("ServiceTime", serviceTime);
		bundle.putCharSequence("OrderTime", DateUtil.currentTime());
		bundle.putInt("OrderType", orderType);
		bundle.putCharSequence("OrderDec", order.getOrderdec());
		bundle.putCharSequence("DiscountPrice", "");
		bundle.putCharSequence("ServiceId", ""+ serviceId);
		bundle.putCharSequence("Special", specialField.getText().toString());
		return bundle;
	}
	
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new OrderHandler(this);
	
	/**
	 * The code field's parent is cast to RelativeLayout, so the layout must keep the field inside
	 * one. The row, the field and the button are hidden or shown together.
	 */
	private void updateVerifyVisibility(){
		if(!verifyRequired){
			verifyCodeField.setVisibility(View.GONE);
			((RelativeLayout) verifyCodeField.getParent()).setVisibility(View.GONE);
			getCodeButton.setVisibility(View.GONE);
		}else{
			verifyCodeField.setVisibility(View.VISIBLE);
			((RelativeLayout) verifyCodeField.getParent()).setVisibility(View.VISIBLE);
			getCodeButton.setVisibility(View.VISIBLE);
		}
	}
		
	final void saveDefaultPassword(){
		PreferencesHelper.getVarsPrefs().edit().putString("defpwd", "201515").commit();
	}
	
	public void initViews() {
		serviceTimeField = (EditText) findViewById(R.id.et_laundry_service_time);
		addressText = (TextView) findViewById(R.id.et_laundry_order_address);
		specialField = (EditText) findViewById(R.id.et_laundry_order_special);
		phoneField = (EditText) findViewById(R.id.et_laundry_phone);
		verifyCodeField = (EditText) findViewById(R.id.et_laundry_verify_code);
		getCodeButton = (Button) findViewById(R.id.btn_laundry_get_verify_code);
		// The watcher is attached before loadSavedTel sets the phone text, so that setText already
		// runs afterTextChanged and settles verifyRequired.
		phoneField.addTextChangedListener(this);
		submitButton = (Button) findViewById(R.id.btn_laundry_ok);
		addressText.setOnTouchListener(this);
		serviceTimeField.setOnTouchListener(this);
		// With no key listener, the time field only takes values from the picker.
		serviceTimeField.setKeyListener(null);
		submitButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		
		//加载用户信息
		loadSavedTel();
	}
	
	/**
	 * Stores the value under a key built from the current time in milliseconds, unless an equal
	 * value is already stored. Blank input is ignored. The cast assumes every stored value is a
	 * String.
	 */
	public void rememberPhone(String phone){
		if(StringUtils.isBlank(phone)){
			return;
		}
		Map<String,?> tels = PreferencesHelper.getAddressPrefs().getAll();
		Iterator<String> ite = tels.keySet().iterator();
		boolean isNew = true;
		while(ite.hasNext()){
			String key = ite.next();
			String tel = (String) tels.get(key);
			if(tel.equals(phone)){
				isNew = false;
				break;
			}
		}
		
		if(isNew){
			PreferencesHelper.getAddressPrefs().edit().putString(System.currentTimeMillis()+ "", phone).commit();
		}
	}
	
	public boolean fillOrderFields(StringBuffer serviceTime, StringBuffer address){
		String serviceTimeString = serviceTimeField.getText().toString();
		String addressString = addressText.getText().toString();
		String code = verifyCodeField.getText().toString();
		// A matching code clears verifyRequired, and it stays cleared until the phone text changes
		// again.
		if(verifyRequired){
			if(code != null ){
				if(code.equals(this.verifyCode)){
					verifyRequired = false;
				}
			}
		}
		//进行验证
		if(verifyRequired){
			
		}else if(serviceTimeString != null && !serviceTimeString.equals("")
				&& addressString != null && !addressString.equals("")
				&& serviceId != 0 && serviceId != -1){
			// Reaching here requires finished verification, a non-empty time and address, and a
			// serviceId other than 0 (never set) or -1 (missing from the result). The time text
			// needs at least three space-separated parts. The first part and the text before the
			// first dash in the third part are kept. Example: "Mon x 9:00-11:00" becomes "Mon
			// 9:00".
			String[] stime = serviceTimeString.split(" ");
			String servtime = stime[0] +" "+ stime[2].split("-")[0];
			serviceTime.append(servtime);
			address.append(addressString);
			return true;
		}
		
		return false;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String tel = phoneField.getText().toString();
		// The saved user phone under "correntUserTel" decides whether the typed number is exempt
		// from verification.
		String sTel = PreferencesHelper.getVarsPrefs().getString("correntUserTel","");
		if(sTel != null && !sTel.equals("") && tel != null && tel.equals(sTel)){
			//不用验证
			verifyRequired = false;
		}else{
			//验证
			verifyRequired = true;
		}
		// Every edit creates a fresh code, so a code sent for an earlier number no longer matches.
		verifyCode = RandomDigits.randomDigits(4);
		updateVerifyVisibility();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	protected void loadSavedTel(){
		// An empty saved phone leaves verifyRequired unchanged here, although the setText below
		// triggers afterTextChanged, which recomputes it.
		String tel = PreferencesHelper.getVarsPrefs().getString("correntUserTel","");		
		if(tel != null && !tel.equals("")){
			verifyRequired = false;
			updateVerifyVisibility();
		}
		phoneField.setText(tel);
		addressText.setText("");
	}
	
	/**
	 * The first phone is stored silently. Once one exists, the user is asked whether to switch
	 * accounts, and the dialog listeners handle the answer.
	 */
	protected void saveCurrentTel(String tel){
		String currentTel = PreferencesHelper.getVarsPrefs().getString("correntUserTel","");
		if(currentTel.trim().equals("")){
			PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel",tel).commit();
		}else{
			//提示是否切换用户
			new AlertDialog.Builder(getContext())
			.setTitle("提示：")
			.setMessage("是否要切换账号？")
			.setPositiveButton("确定", new SwitchAccountConfirmListener(this, tel))
			.setNegativeButton("取消",new SwitchAccountCancelListener2(this))
			.show();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
	
	/**
	 * 服务时间选择
	 */
	protected void showServiceTimePicker(){
		DisplayMetrics dm = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
        int screenWidth = dm.widthPixels;  
        int screenHeight = dm.heightPixels;
		// The popup is sized from the screen's pixel dimensions and reports the choice through
		// ServiceTimeSelectListener.
		DatePickerPopup window = new DatePickerPopup(getContext(), "11", screenWidth, screenHeight , "服务时间", new ServiceTimeSelectListener(this), 8, 120, 2, 22, 1);
		//设置弹出的位置
        window.showAtLocation((View) this.findViewById(R.id.layout_order),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	protected void requestVerifyCode(){
		String tel = phoneField.getText().toString().trim();
		// Only a valid phone gets a code. codeSending is set and the countdown runnable is started
		// on its own thread before the request goes out.
		if (StringUtils.isValidPhone(tel)) {
			verifyCode = RandomDigits.randomDigits(4);
			Bundle bundle = new Bundle();
			bundle.putCharSequence("tel", phoneField.getText().toString().trim());
			bundle.putCharSequence("code", verifyCode);
			codeSending = true;
			new Thread(countdownTask).start();
			executeTask(new VerifyCodeRequest(this, bundle, true, "http://203.0.113.10:8099/VerificationCode.aspx"));
		}else{
			DisplayUtils.showToast("您输入的手机号不合法！！");
		}
	}
	
	/**
	 * 倒计时
	 */
	Runnable countdownTask = new VerifyCountdownTask(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 0 is what LaundryAddressActivity sets. A back press also yields 0 but with
		// null data, which this check rules out. A missing serviceId becomes -1, which
		// fillOrderFields rejects.
		if(resultCode == 0 && data != null){
			serviceId = data.getIntExtra("serviceId",-1);
			String addressText = data.getStringExtra("rp");
			if(addressText != null && !addressText.equals("")){
				this.addressText.setText(addressText);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		StringBuffer serviceTime = null;
		StringBuffer address = null;
		switch(v.getId()){
			//获取验证码
			case R.id.btn_laundry_get_verify_code :
				CharSequence seq = getCodeButton.getText();
				// The request only starts while the button shows its idle label, so taps while it
				// shows any other label are ignored.
				if("获取验证码".equals(seq.toString())){
					requestVerifyCode();
				}
				break;
			case R.id.btn_laundry_ok :
				serviceTime = new StringBuffer();
				address = new StringBuffer();
				// Failed verification and a missing field both end in the same failure toast.
				if (fillOrderFields(serviceTime, address)) {
					Bundle bundle = buildOrderBundle(serviceTime, address);
					executeTask(new SubmitOrderRequest(this, bundle, true,"http://203.0.113.10:8099/ServerOrder.aspx"));
					rememberPhone(address.toString());										
				} else {
					DisplayUtils.showToast("下单失败，请重新提交！");
				}
				break;
		}
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_laundry_order);
		Intent intent = getIntent();
		String allInfo = intent.getStringExtra("allInfo");
		order.setOrderdec(allInfo);
		//顶部栏
		actionBar = (ActionBar) this.findViewById(R.id.actionbar_laundry);
		actionBar.setTitle("洗衣");
		actionBar.setRightIconAction(R.drawable.icon_call_btn, new OrderBackListener(this));
		actionBar.setLeftIconAction(R.drawable.back_arrow_btn, new OrderRightListener(this));
		initViews();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP){
			switch(v.getId()){
				case R.id.et_laundry_service_time :
					showServiceTimePicker();
					break;
				case R.id.et_laundry_order_address :
					Intent intent = new Intent(this,LaundryAddressActivity.class);
					// onActivityResult does not check request code 1; it checks only the result
					// code and the data.
					startActivityForResult(intent,1);
					break;
			}
		}
		// Returning false lets the touched view go on handling the event.
		return false;
	}
}
