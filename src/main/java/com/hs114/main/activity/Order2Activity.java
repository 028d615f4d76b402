/*
 * Runs an order form on top of BaseOrderActivity2. onCreate sets order_layout2 and then calls
 * initViews, which binds the inherited input and button fields and attaches one OrderInputWatcher
 * to all six text inputs. Clicks go through onClick. The contact-name field opens a single-choice
 * type dialog that writes serviceTypeId and the chosen name. The time field calls showTimePicker,
 * the second button calls sendVerifyCode, and submit runs a DisableServiceCallback with the
 * inherited requestParams.
 */
package com.hs114.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.widget.ActionBar;

public class Order2Activity extends BaseOrderActivity2 implements View.OnClickListener{
	
	/**
	 * typeNames and typeCodes are parallel: index i of one pairs with index i of the other, so
	 * sb_names and sb_codes must have the same length and order.
	 */
	String[] typeNames = null;
	String[] typeCodes = null;
	
	/**
	 * Holds the name ticked in the open dialog. It reaches the visible field only when the
	 * positive button is pressed.
	 */
	String selectedType;
	
	public String[] getStringArrayRes(int stringArray){
		return getResources().getStringArray(stringArray);
	}

	/**
	 * Must run after setContentView, because findViewById returns null before a layout is set.
	 * onCreate keeps that order.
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
		
		contactNameInput = (EditText) findViewById(R.id.et_contact_name);
		addressInput = (AutoCompleteTextView) findViewById(R.id.et_address);
		addressTwoInput = (AutoCompleteTextView) findViewById(R.id.et_address_two);
		// Only addressInput gets this fixed two-entry suggestion list; addressTwoInput gets no
		// adapter.
		ArrayAdapter<String> addy = new ArrayAdapter<String>(getContext(), android.R.layout
				.simple_dropdown_item_1line,new String[]{"湖北","南京"});
		addressInput.setAdapter(addy);
		
		serviceTimeInput = (EditText) findViewById(R.id.et_service_time);
		
		phoneInput = (EditText) findViewById(R.id.et_phone);
		verifyCodeInput = (EditText) findViewById(R.id.et_code);
		
		submitButton = (Button) findViewById(R.id.btn_submit);
		serviceTimeButton = (Button) findViewById(R.id.btn_service_time_pick);
		
		// A click on the name field opens the type dialog in onClick instead of only focusing it.
		contactNameInput.setOnClickListener(this);
		serviceTimeInput.setOnClickListener(this);
		
		submitButton.setOnClickListener(this);
		serviceTimeButton.setOnClickListener(this);
		
		// A single watcher instance is shared, so an edit in any of the six fields is reported to
		// the same OrderInputWatcher.
		OrderInputWatcher watcher = new OrderInputWatcher(this);
		
		contactNameInput.addTextChangedListener(watcher);
		addressInput.addTextChangedListener(watcher);
		addressTwoInput.addTextChangedListener(watcher);
		serviceTimeInput.addTextChangedListener(watcher);
		
		phoneInput.addTextChangedListener(watcher);
		verifyCodeInput.addTextChangedListener(watcher);
		
		addressTwoRequired = true;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.et_contact_name:{  // 类型选择 
			
			// Resets to row 0 on every open, matching the preselected row. Confirming without a
			// tap therefore uses type 0.
			selectedType = typeNames[0];
			serviceTypeId = typeCodes[0];
			
			new AlertDialog.Builder(getContext())
				.setTitle("请选择类型：")
				.setSingleChoiceItems(typeNames, 0, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the tapped row index and is used for both arrays. serviceTypeId
						// changes on every tap, while the visible text changes only on confirm.
						selectedType = typeNames[which];
						serviceTypeId = typeCodes[which];
					}
				})
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 填写类型
						contactNameInput.setText(selectedType);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {}
				})
				.show();
			break;
			}
		case R.id.et_service_time:
			showTimePicker();  // 时间选择
			break;
		case R.id.btn_service_time_pick:
			sendVerifyCode();  // 发送验证码
			break;
		case R.id.btn_submit:{ // 提交订单
			
			// Sends the inherited requestParams through executeTask. Control then falls into
			// default, which does nothing.
			executeTask(new DisableServiceCallback(this, requestParams,
					"http://203.0.113.10:8099/ServerOrder.aspx"));
		}
		default:break;
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_layout2);
		initViews();
	}
	

}
