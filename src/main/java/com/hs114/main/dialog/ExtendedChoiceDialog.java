/*
 * Shows the extended choice layout, where a type group picks one of two options and a span group
 * picks an index from zero to two. The group listeners store their picks in selectedValue and
 * selectedIndex on this fragment. The confirm listener hands both to the ExtendedChoiceListener
 * before dismissing, while cancel only dismisses. Until the user checks something, the value stays
 * null and the index zero.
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
 * 带拓展的选择对话框
 *
 */
@SuppressLint("ValidFragment")
public class ExtendedChoiceDialog extends BaseDialogFragment{

	/**
	 * 类型控件
	 */
	private RadioGroup typeGroup=null;
	
	/**
	 * 索引选择控件
	 */
	private com.lannevio.hs114_p.widget.RadioGroup spanGroup=null;
	
	/**
	 * 监听器
	 */
	ExtendedChoiceListener listener=null;
	
	/**
	 * 选中值
	 */
	String selectedValue=null;
	
	/**
	 * 选中索引
	 */
	int selectedIndex;
	
	/**
	 * 选项
	 */
	String[] options=null;
	
	public ExtendedChoiceDialog(ExtendedChoiceListener listener,String[] options,String[] capacityValues){
		this.listener=listener;
		this.options=options;
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup parent,Bundle saveInstanceState){
		View rootView=inflater.inflate(R.layout.dialog_extend_choice_span, null);
		typeGroup=(RadioGroup) rootView.findViewById(R.id.choiceGroup);
		// The span group is cast to the app's own RadioGroup, so the layout must use that widget
		// under this id or the cast fails.
		spanGroup=(com.lannevio.hs114_p.widget.RadioGroup) rootView.findViewById(R.id.choiceRadioGroup);
		typeGroup.setOnCheckedChangeListener(new ExtendedGroupListener(this));
		spanGroup.setOnCheckedChangeListener(new ExtendedRadioListener(this));
		Button confirmButton=(Button) rootView.findViewById(R.id.confirmButton);
		Button cancelButton=(Button) rootView.findViewById(R.id.cancelButton);
		confirmButton.setOnClickListener(new ExtendedConfirmListener(this));
		cancelButton.setOnClickListener(new ExtendedCancelListener(this));
		return rootView;
	}
	
}
