/*
 * Runs a self-contained order form. One TextWatcher calls checkAndSubmit after every edit. It
 * enables submit and rebuilds orderBundle only when time, address and remark are non-blank, the
 * phone is valid, and the typed code equals the code generated here; otherwise it disables submit
 * and drops the bundle. onClick shows the type dialog, opens a DateTimePopup, sends a fresh
 * six-digit code with the phone through SmsCodeCallback, or submits orderBundle through
 * OrderSubmitCallback2.
 */
package com.hs114.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs114.main.widget.DateTimePopup;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.util.DateUtil;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.RandomDigits;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.Date;

@SuppressWarnings("deprecation")
public class OrderActivity extends BaseActivity implements View.OnClickListener {
	
	String[] typeNames = null;
	String[] typeCodes = null;
	
	/**
	 * Shows the chosen type name. Its clicks reach onClick and match no case, but the first one
	 * still seeds the default type.
	 */
	private TextView priceLabel = null;
	EditText startTimeEdit = null;
	private AutoCompleteTextView addressEdit = null;
	EditText remarkEdit = null;
	private EditText phoneEdit = null;
	private EditText verifyCodeEdit = null;
	private Button submitButton = null;
	private Button verifyButton = null;
	
	/**
	 * 提交订单的参数
	 */
	private Bundle orderBundle = null;

	/**
	 * 用户选择的服务类型名称
	 */
	String selectedTypeName = null;
	/**
	 * 用户选择的服务类型ID
	 */
	String selectedTypeCode = null;
	
	/**
	 * 服务时间
	 */
	Date serviceTime = null;
	
	/**
	 * Stays null until the verify button is pressed with a valid phone, so checkAndSubmit cannot
	 * pass before then.
	 */
	private String verifyCode = null;  // 保存生成的验证码
	
	/**
	 * 检查输入并决定是否可用提交
	 */
	final void checkAndSubmit() {
		// All five conditions must hold. Both sides of the code comparison are trimmed. For
		// example, with generated "123456", typing "123456 " still matches.
		if (!StringUtils.isBlank(startTimeEdit.getText().toString())
			&& !StringUtils.isBlank(addressEdit.getText().toString())
			&& !StringUtils.isBlank(remarkEdit.getText().toString())
			&& (StringUtils.isValidPhone(phoneEdit.getText().toString()))
			&& (verifyCode != null && verifyCodeEdit.getText().toString().trim().equals(verifyCode.trim()))
			) {
			enableSubmit();
			// A new bundle is built on every passing check, so OrderNum and OrderTime come from
			// the latest edit that left the form valid.
			orderBundle = new Bundle();
			fillOrderBundle (orderBundle);
 		} else {
			submitButton.setEnabled(false);
			// While the bundle is null, submit is disabled, and a disabled button delivers no
			// click to onClick.
			orderBundle = null;
		}
	}
	
	/**
	 * 填充orderBundle
	 */
	private void fillOrderBundle(Bundle bundle){
		bundle.putCharSequence("FunctionID", "60008");
		// A new order code is generated on each fill, not once per screen.
		bundle.putCharSequence("OrderNum", StringUtils.generateOrderCode());
		bundle.putCharSequence("UserPhone", phoneEdit.getText().toString().trim());
		// selectedTypeCode is null until onClick has run once, because the default type is seeded
		// there.
		bundle.putCharSequence("ServiceTypeId", selectedTypeCode);
		bundle.putCharSequence("SreviceAddress", addressEdit.getText().toString().trim());
		// serviceTime is not assigned by any method of this class. The pattern gives
		// year-month-day and 24-hour time with seconds.
		bundle.putCharSequence("ServiceTime", DateUtil.formatDate(serviceTime, "yyyy-MM-dd HH:mm:ss"));
		bundle.putCharSequence("OrderTime", DateUtil.currentTime());
		bundle.putInt("OrderType", 1);
		bundle.putCharSequence("OrderDec", "sdfasddsf asdf afsf");
	}
	
	/**
	 * 可用提交按钮
	 */
	private void enableSubmit(){
		submitButton.setBackgroundResource(R.drawable.btn_common_selector);
		submitButton.setEnabled(true);
	}
	
	/**
	 * 初始化界面
	 */
	public void initViews() {
		actionBar = (ActionBar) findViewById(R.id.order_action_bar);
		actionBar.setTitle("订单");
		actionBar.setRightIconAction(R.drawable.order_icon, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		actionBar.setLeftIconAction(R.drawable.back_icon, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 返回
				finish();
			}
		});
		
		typeNames = getStringArrayRes(R.array.sb_names);
		typeCodes = getStringArrayRes(R.array.sb_codes);
		
		priceLabel = (TextView) findViewById(R.id.tv_price);
		startTimeEdit = (EditText) findViewById(R.id.et_contact_name);
		addressEdit = (AutoCompleteTextView) findViewById(R.id.et_address);
		
		// Fixed two-entry suggestion list for the address field.
		ArrayAdapter<String> addy = new ArrayAdapter<String>(getContext(), android.R.layout
				.simple_dropdown_item_1line,new String[]{"湖北","南京"});
		addressEdit.setAdapter(addy);
		
		remarkEdit = (EditText) findViewById(R.id.et_service_time);
		
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		verifyCodeEdit = (EditText) findViewById(R.id.et_code);
		
		submitButton = (Button) findViewById(R.id.btn_submit);
		verifyButton = (Button) findViewById(R.id.btn_service_time_pick);
		
		priceLabel.setOnClickListener(this);
		startTimeEdit.setOnClickListener(this);
		remarkEdit.setOnClickListener(this);
		
		submitButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
		
		// afterTextChanged re-evaluates the whole form after each edit to any of the five watched
		// fields.
		TextWatcher watcher = new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				checkAndSubmit();
			}
		};
		
		startTimeEdit.addTextChangedListener(watcher);
		addressEdit.addTextChangedListener(watcher);
		remarkEdit.addTextChangedListener(watcher);
		phoneEdit.addTextChangedListener(watcher);
		verifyCodeEdit.addTextChangedListener(watcher);
	}

	/**
	 * 获取字符串数组
	 * @param res
	 * @return
	 */
	public String[] getStringArrayRes(int res){
		return getResources().getStringArray(res);
	}
	

	@Override
	public void onClick(View v) {
		
		// The first click on any listened view seeds type index 0, so the dialog and
		// fillOrderBundle see a non-null name and code pair.
		if (selectedTypeName == null) {
			selectedTypeName = typeNames[0];
			selectedTypeCode = typeCodes[0];
		}
		
		switch(v.getId()) {
		case R.id.et_contact_name:{
			// Row 0 is always shown as ticked, but the selection fields are not reset here.
			// Confirming without a tap keeps the last tapped or seeded values.
			new AlertDialog.Builder(getContext())
				.setTitle("请选择类型：")
				.setSingleChoiceItems(typeNames, 0, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						selectedTypeName = typeNames[which];
						selectedTypeCode = typeCodes[which];
					}
				})
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 填写类型
						priceLabel.setText(selectedTypeName);
						
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {}
				})
				.show();
			break;
			}
		case R.id.et_service_time:{
			// 时间选择
			DisplayMetrics dm = new DisplayMetrics();
			// The screen size is read here and handed to the popup for its layout.
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			final int screenWidth = dm.widthPixels;  // 获取屏幕宽度
			final int screenHeight = dm.heightPixels;  // 获取屏幕高度
			
			DateTimePopup dtPop = new DateTimePopup(getContext(), "",
					screenWidth, screenHeight, "服务时间", new OrderDateListener(this));
			dtPop.showAtLocation((View) findViewById(R.id.ll_layout_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			
			break;
		}
		case R.id.btn_service_time_pick:
			if(StringUtils.isValidPhone(phoneEdit.getText().toString().trim())){
				// Six random digits are kept for checkAndSubmit to compare. Pressing again
				// replaces the code, so an earlier one stops matching, but the form is rechecked
				// only on the next edit.
				verifyCode = RandomDigits.randomDigits(6);
				Bundle bundle = new Bundle();
				bundle.putCharSequence("tel", phoneEdit.getText().toString().trim());
				bundle.putCharSequence("code", verifyCode);
				executeTask(new SmsCodeCallback(this, bundle, "http://203.0.113.10:8099/VerificationCode.aspx"));
			}else{
				// With an invalid phone, no code is generated and verifyCode keeps its previous
				// value.
				DisplayUtils.showToast("您输入的手机号不合法！！");
			}
			break;
		case R.id.btn_submit: {
			// Submits the bundle from the most recent checkAndSubmit. Control then falls into
			// default.
			executeTask(new OrderSubmitCallback2(this, orderBundle, "http://203.0.113.10:8099/ServerOrder.aspx"));
		}
		default:break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_layout);
		initViews();
	}
	
	

}
