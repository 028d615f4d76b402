/*
 * Shows a dialog with two radio groups: one picks a value from the options array, the other picks
 * an index from zero to five. Separate listener classes write selectedValue and selectedIndex
 * straight into this fragment's package-visible fields. The confirm listener reads both fields
 * when its button is clicked. The fields start as null and zero, so confirming without touching a
 * group reports those defaults.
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

@SuppressLint("ValidFragment")
public class ChoiceDialog extends BaseDialogFragment{
	
	/**
	 * 类型控件
	 */
	private RadioGroup typeGroup=null;
	
	/**
	 * 索引选择控件
	 */
	private com.lannevio.hs114_p.widget.RadioGroup spanGroup=null;
	
	/**
	 * 确认监听器
	 */
	ChoiceListener listener=null;
	
	/**
	 * 实际选中的值
	 */
	String selectedValue=null;
	
	/**
	 * 选项
	 */
	String[] options=null;
	
	/**
	 * 选中索引
	 */
	int selectedIndex;
	
	public ChoiceDialog(ChoiceListener listener,String[] options,String[] capacityValues){
		this.listener=listener;
		this.options=options;
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup parent,Bundle saveInstanceState){
		View rootView=inflater.inflate(R.layout.dialog_choice_span, null);
		typeGroup=(RadioGroup) rootView.findViewById(R.id.choiceGroup);
		spanGroup=(com.lannevio.hs114_p.widget.RadioGroup) rootView.findViewById(R.id.choiceRadioGroup);
		// The two groups take different listener types because the span group is the app's own
		// RadioGroup widget, not the platform one.
		typeGroup.setOnCheckedChangeListener(new ChoiceGroupListener(this));
		spanGroup.setOnCheckedChangeListener(new ChoiceRadioListener(this));
		Button confirmButton=(Button) rootView.findViewById(R.id.confirmButton);
		Button cancelButton=(Button) rootView.findViewById(R.id.cancelButton);
		confirmButton.setOnClickListener(new ChoiceConfirmListener(this));
		// Confirm and cancel both dismiss the dialog; only confirm reports the selection.
		cancelButton.setOnClickListener(new ChoiceCancelListener(this));
		return rootView;
	}
	
}
