/*
 * Shows a two-button radio choice and reports the answer as an integer. YesNoGroupListener sets
 * selectedValue to 1 for the first button and 0 for the second. Confirm passes it to YesNoListener
 * and dismisses, while cancel only dismisses.
 */
package com.hs114.main.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.dialog.BaseDialogFragment;

/**
 * 是否对话框
 *
 */
@SuppressLint("ValidFragment")
public class YesNoDialog extends BaseDialogFragment{

	/**
	 * 选择控件
	 */
	private RadioGroup group=null;
	
	/**
	 * 确认监听器
	 */
	YesNoListener listener=null;
	
	/**
	 * 实际选中的值
	 */
	int selectedValue=-1;
	
	/**
	 * 是否处理
	 */
	public YesNoDialog(YesNoListener listener){
		this.listener=listener;
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		View rootView=inflater.inflate(R.layout.dialog_yesno, null);
		group=(RadioGroup) rootView.findViewById(R.id.choiceGroup);
		// selectedValue starts at -1, so a confirm before any button is checked reports -1 rather
		// than a yes or no.
		group.setOnCheckedChangeListener(new YesNoGroupListener(this));
		Button confirmButton=(Button) rootView.findViewById(R.id.confirmButton);
		Button cancelButton=(Button) rootView.findViewById(R.id.cancelButton);
		confirmButton.setOnClickListener(new YesNoConfirmListener(this));
		cancelButton.setOnClickListener(new YesNoCancelListener(this));
		return rootView;
	}
	
}
