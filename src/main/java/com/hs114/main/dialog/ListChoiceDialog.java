/*
 * Shows a titled list of strings and lets the user pick one row before confirming. Clicks go to
 * ListItemClickListener, which writes the static selectedPosition and refreshes the adapter so the
 * highlighted row moves. The confirm button then passes that position to the ListChoiceListener
 * and dismisses the dialog. Because selectedPosition is static, it starts at 0 and keeps its last
 * value across every instance of this dialog.
 */
package com.hs114.main.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.dialog.BaseDialogFragment;

/**
 * 列表弹窗
 *
 */
@SuppressLint("ValidFragment")
public class ListChoiceDialog extends BaseDialogFragment{

	/** 监听器 */
	ListChoiceListener listener=null;
	
	/** 列表 */
	private ListView listView=null;
	
	/** 选中项 */
	static int selectedPosition=0;
	
	/** 列表项 */
	String[] items=null;
	
	/** 列表适配器 */
	private ListChoiceAdapter adapter=null;
	
	/** 标题 */
	private TextView titleView;
	
	public ListChoiceDialog(ListChoiceListener listener,String[] items){
		this.listener=listener;
		this.items=items;
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	public View onCreateView(LayoutInflater inflater,ViewGroup parent,Bundle savedInstanceState){
		View rootView=inflater.inflate(R.layout.dialog_list_choice_span, null);
		titleView=(TextView) rootView.findViewById(R.id.titleText);
		// The title text is fixed here, whatever items are passed in.
		titleView.setText("清洁类型");
		listView=(ListView) rootView.findViewById(R.id.listView);
		adapter=new ListChoiceAdapter(this);
		listView.setAdapter(new ListChoiceAdapter(this));
		// The click listener refreshes the adapter it gets from the ListView, so it reaches the
		// one set on the line above.
		listView.setOnItemClickListener(new ListItemClickListener(this));
		Button confirmButton=(Button) rootView.findViewById(R.id.confirmButton);
		confirmButton.setOnClickListener(new ListConfirmListener(this));
		rootView.setFocusable(true);
		return rootView;
	}
	
}
