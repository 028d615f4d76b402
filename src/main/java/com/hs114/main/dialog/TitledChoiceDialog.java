/*
 * Shows the titled choice layout, where a type group picks one of two options and a span group
 * picks an index from zero to two. The group listeners write selectedValue and selectedIndex into
 * this fragment. The confirm listener hands both to TitledChoiceListener before dismissing, while
 * cancel only dismisses. The title is optional: with the shorter constructor it stays null and the
 * layout's own title text is left as is.
 */
package com.hs114.main.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.dialog.BaseDialogFragment;

/**
 * 带标题选择框
 *
 */
@SuppressLint("ValidFragment")
public class TitledChoiceDialog extends BaseDialogFragment{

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
	TitledChoiceListener listener=null;
	
	/**
	 * 选中值
	 */
	String selectedValue=null;
	
	/**
	 * 选中索引
	 */
	int selectedIndex;
	
	/**
	 * 标题
	 */
	private String title=null;
	
	/**
	 * 选项
	 */
	String[] options=null;
	
	public TitledChoiceDialog(TitledChoiceListener listener,String[] options,String[] capacityValues){
		this.listener=listener;
		this.options=options;
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * Same as the constructor above, plus a title shown at the top of the layout.
	 */
	public TitledChoiceDialog(TitledChoiceListener listener,String[] options,String[] capacityValues,String title){
		this.listener=listener;
		this.options=options;
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.title=title;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup parent,Bundle saveInstanceState){
		View rootView=inflater.inflate(R.layout.dialog_choice_span_title, null);
		TextView titleText=null;
		// A null title skips the lookup entirely, so the text view keeps whatever the layout
		// defines.
		if(title!=null){
			titleText=(TextView)rootView.findViewById(R.id.choiceTitleText);
			titleText.setText(title+"");
		}
		typeGroup=(RadioGroup) rootView.findViewById(R.id.choiceGroup);
		// The span group must be the app's own RadioGroup widget in this layout, or the cast
		// fails.
		spanGroup=(com.lannevio.hs114_p.widget.RadioGroup) rootView.findViewById(R.id.choiceRadioGroup);
		typeGroup.setOnCheckedChangeListener(new TitledGroupListener(this));
		spanGroup.setOnCheckedChangeListener(new TitledRadioListener(this));
		Button confirmButton=(Button) rootView.findViewById(R.id.confirmButton);
		Button cancelButton=(Button) rootView.findViewById(R.id.cancelButton);
		confirmButton.setOnClickListener(new TitledConfirmListener(this));
		cancelButton.setOnClickListener(new TitledCancelListener(this));
		return rootView;
	}
	
}
