/*
 * Base screen for placing a service order: subclasses supply the input views, and this class
 * checks them, picks a service time through a popup, and sends a six-digit verification code by
 * SMS. The expected order is onCreate loading the menu extra, then sendVerifyCode storing the code
 * in verifyCode, then submitIfValid comparing the typed code with it. When every check passes,
 * submitIfValid enables the submit button and fills requestParams for the order request. The
 * addressTwoRequired flag decides whether the second address is checked and how the Address
 * parameter is filled.
 */
package com.hs114.main.activity;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs114.main.widget.DateTimePopup;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.MenuModel;
import com.lannevio.hs114_p.util.DateUtil;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.RandomDigits;
import com.lannevio.hs114_p.util.StringUtils;

import java.util.Date;

public abstract class BaseOrderActivity2 extends BaseActivity {

	protected TextView              titleView        = null;
	
	protected EditText              contactNameInput = null;
	protected AutoCompleteTextView  addressInput      = null;
	protected AutoCompleteTextView  addressTwoInput      = null;
	protected EditText              serviceTimeInput = null;
	protected EditText              phoneInput       = null;
	protected EditText              verifyCodeInput  = null;
	
	protected Button                submitButton     = null;
	protected Button                serviceTimeButton   = null;
	
	/**
	 * Replaced with a new Bundle on each successful validation, so it only ever holds the
	 * parameters from the latest passing check.
	 */
	protected Bundle                requestParams    = null;			// 用来保存正在提交的订单请求参数包
	
	protected Date                  serviceTime      = null;
	protected String                orderDesc        = "";
	protected String				verifyCode = null;								//发送的验证码
	
	protected String				serviceTypeId = null;							//订单的服务类别名编号
	protected MenuModel menu=null;
	
	
	/**
	 * When false, the second address is neither checked nor sent; fillOrderParams puts a fixed
	 * placeholder under Address instead.
	 */
	protected boolean addressTwoRequired = false;
	
	
	/**
	 * Fails silently by returning at the first failed check, and shows no message. On success it
	 * only enables the button and builds requestParams. Both branches check service time, phone
	 * and code; only the true branch also requires the second address.
	 */
	void submitIfValid() {
		if (StringUtils.isBlank(contactNameInput.getText().toString()) || StringUtils.isBlank(addressInput.getText().toString())) {
			return;
		}

		if (addressTwoRequired) {
			if (StringUtils.isBlank(addressTwoInput.getText().toString()) || StringUtils.isBlank(serviceTimeInput.getText().toString())) {
				return;
			}
			
			if (!StringUtils.isValidPhone(phoneInput.getText().toString()))
				return;
			
			// Null until sendVerifyCode has run with a valid phone, so validation cannot pass
			// before a code is sent.
			if (verifyCode == null)
				return;
			
			// 判断验证码是否相符
			String inputVerCode = verifyCodeInput.getText().toString().trim();
			// Both sides are trimmed, so surrounding spaces in the typed code are ignored.
			if (!inputVerCode.equals(verifyCode.trim()))
				return;
			
			setSubmitEnabled();
			requestParams = new Bundle();
			fillOrderParams(requestParams);
		} else {
			if (StringUtils.isBlank(serviceTimeInput.getText().toString())) {
				return;
			}
			
			if (!StringUtils.isValidPhone(phoneInput.getText().toString()))
				return;
			
			if (verifyCode == null)
				return;
			
			// 判断验证码是否相符
			String inputVerCode = verifyCodeInput.getText().toString().trim();
			if (!inputVerCode.equals(verifyCode.trim()))
				return;
			
			setSubmitEnabled();
			requestParams = new Bundle();
			fillOrderParams(requestParams);
		}
	}
	
	
	/**
	 * If the Intent has no "menu" extra, menu stays null.
	 */
	public void loadMenu() {
		Intent intent = getIntent();
		if (intent != null) {
			if (intent.getParcelableExtra("menu")!=null) {
				menu=intent.getParcelableExtra("menu");
			}
		}
	}
	
	protected void fillOrderParams(Bundle inParams) {
		inParams.putCharSequence("FunctionID", "60008");
		inParams.putCharSequence("OrderNum", StringUtils.generateOrderCode());
		inParams.putCharSequence("UserPhone", phoneInput.getText().toString().trim());
		inParams.putCharSequence("ServiceTypeId", serviceTypeId);
		// The key spelling differs from ServiceTime and ServiceTypeId.
		inParams.putCharSequence("SreviceAddress", addressInput.getText().toString().trim());
	    
		String addressTwoInputStr = "";
		if (addressTwoRequired)
			addressTwoInputStr = addressTwoInput.getText().toString().trim();
		else
			addressTwoInputStr = "not need address2";
		inParams.putCharSequence("Address",addressTwoInputStr);

		// Formats serviceTime, which stays null until the time picker sets it.
		inParams.putCharSequence("ServiceTime", DateUtil.formatDate(serviceTime, "yyyy-MM-dd HH:mm:ss"));
		inParams.putCharSequence("OrderTime", DateUtil.currentTime());
		inParams.putInt("OrderType", 1);
	    inParams.putCharSequence("OrderDec", orderDesc);
	}
	
	
	
	protected void setSubmitEnabled() {
		submitButton.setBackgroundResource(R.drawable.btn_common_selector);
		submitButton.setEnabled(true);
	}
	
	
	/**
	 * Reads the screen size and passes it to the popup, which opens anchored to the title layout
	 * at bottom centre.
	 */
	public void showTimePicker() {
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		
		// 选择日期时间
		DateTimePopup wnd = new DateTimePopup(getContext(), "", screenWidth, screenHeight, "服务时间", new ServiceTimePickedListener(this));
		wnd.showAtLocation((View) this.findViewById(R.id.title_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	
	public void sendVerifyCode() {

		// 点击发送验证码事件
		if (StringUtils.isValidPhone(phoneInput.getText().toString().trim())) {
			// Replaces any earlier code, so only the most recently sent code is accepted at
			// submit.
			verifyCode = RandomDigits.randomDigits(6);
			Bundle params = new Bundle();
			params.putCharSequence("tel", phoneInput.getText().toString().trim());
			params.putCharSequence("code", verifyCode);
			executeTask(new SmsCodeCallback(this, params, "http://203.0.113.10:8099/VerificationCode.aspx"));
		} else {
			DisplayUtils.showToast("您输入的手机号不合法！！");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so menu is set from the launching Intent before subclass code
		// that follows its own super call.
		loadMenu();
	}
	
	
}
