/*
 * A dialog of twelve option buttons in which one is styled as selected at a time; confirm reports
 * its index and label to a ConfirmedListener through ValueConfirmListener. The dialog is itself
 * the click handler for all twelve buttons. The selection index is a static field shared by every
 * instance, and the next click uses it to find the button to un-highlight. In onResume the window
 * is dimmed behind, centred, and sized to the screen width captured by the constructor minus 20
 * pixels.
 */
package com.hs114.cookie.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.dialog.BaseDialogFragment;

/**
 * 选项选择对话框
 */
@SuppressLint("ValidFragment")
public class ValuePickerDialog extends BaseDialogFragment implements View.OnClickListener {
	
	/**
	 * Null when the system re-creates the dialog through the no-argument constructor, so whoever
	 * reads it must check first.
	 */
	ConfirmedListener listener = null;
	
	/**
	 * Offset of the selected button's id from optionButton1's id, 0 to 11. It starts at 0, so the
	 * first button counts as selected before any click.
	 */
	static int selectedIndex = 0;
	
	/**
	 * Label of the last clicked button; stays null if confirm is pressed before any click in this
	 * instance.
	 */
	String selectedText;
	
	private Button optionButton1 = null;
	private Button optionButton2 = null;
	private Button optionButton3 = null;
	private Button optionButton4 = null;
	private Button optionButton5 = null;
	private Button optionButton6 = null;
	private Button optionButton7 = null;
	private Button optionButton8 = null;
	private Button optionButton9 = null;
	private Button optionButton10 = null;
	private Button optionButton11 = null;
	private Button optionButton12 = null;
	private View rootView = null;
	
	/**
	 * Display size in pixels, captured at construction; only the width is used, in onResume.
	 */
	int screenWidth;
	int screenHeight;
	
	/**
	 * Used by the system when the fragment is re-created; screen size comes from system metrics.
	 */
	public ValuePickerDialog() {
		// Resources.getSystem() supplies metrics without an Activity, since none is passed when
		// the system re-creates the fragment.
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
	
	@SuppressWarnings("deprecation")
	public ValuePickerDialog(Activity activity, ConfirmedListener listener) {
		this.listener = listener;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		int id = 0;//选项的下标
		int optionButton1Id = optionButton1.getId();
		int curId = v.getId();
		int lastId = 0;
		// 按钮 id 连续，按偏移量找到上次选中的按钮
		lastId = optionButton1Id + selectedIndex;
		// The previous button is reset before the clicked one is styled. If the already-selected
		// button is clicked again, it is reset and then restyled, so it ends up selected.
		Button lastButton = (Button) rootView.findViewById(lastId);
		lastButton.setBackground(getResources().getDrawable(R.drawable.option_button_background_not_selected));
		lastButton.setTextColor(Color.parseColor("#969696"));
		// View.setBackground needs API level 16, which is what the NewApi suppression on this
		// method covers.
		v.setBackground(getResources().getDrawable(R.drawable.option_button_background_selected));
		((Button)v).setTextColor(Color.parseColor("#ffffff"));
		selectedText = ((Button)v).getText().toString();
		// For example, if optionButton1 has id N and the clicked button has id N+4, selectedIndex
		// becomes 4, and the next click resets the button with id N+4.
		id = curId - optionButton1Id;
		selectedIndex = id;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent ignores the root's XML layout params, so the window size
		// set in onResume decides the dialog's size.
		rootView = inflater.inflate(R.layout.dialog_values_picker, null);
		this.optionButton1 = (Button) rootView.findViewById(R.id.optionButton1);
		this.optionButton2 = (Button) rootView.findViewById(R.id.optionButton2);
		this.optionButton3 = (Button) rootView.findViewById(R.id.optionButton3);
		this.optionButton4 = (Button) rootView.findViewById(R.id.optionButton4);
		this.optionButton5 = (Button) rootView.findViewById(R.id.optionButton5);
		this.optionButton6 = (Button) rootView.findViewById(R.id.optionButton6);
		this.optionButton7 = (Button) rootView.findViewById(R.id.optionButton7);
		this.optionButton8 = (Button) rootView.findViewById(R.id.optionButton8);
		this.optionButton9 = (Button) rootView.findViewById(R.id.optionButton9);
		this.optionButton10 = (Button) rootView.findViewById(R.id.optionButton10);
		this.optionButton11 = (Button) rootView.findViewById(R.id.optionButton11);
		this.optionButton12 = (Button) rootView.findViewById(R.id.optionButton12);
		// All twelve buttons share this dialog as their listener, and onClick tells them apart
		// only by id.
		this.optionButton1.setOnClickListener(this);
		this.optionButton2.setOnClickListener(this);
		this.optionButton3.setOnClickListener(this);
		this.optionButton4.setOnClickListener(this);
		this.optionButton5.setOnClickListener(this);
		this.optionButton6.setOnClickListener(this);
		this.optionButton7.setOnClickListener(this);
		this.optionButton8.setOnClickListener(this);
		this.optionButton9.setOnClickListener(this);
		this.optionButton10.setOnClickListener(this);
		this.optionButton11.setOnClickListener(this);
		this.optionButton12.setOnClickListener(this);
		Button confirmButton = (Button) rootView.findViewById(R.id.confirmButton);
		// ValueConfirmListener reads listener, selectedIndex and selectedText from this dialog
		// when confirm is pressed.
		confirmButton.setOnClickListener(new ValueConfirmListener(this));
		rootView.setFocusable(true);
		return rootView;
	}

	@Override
	public void onResume() {
		// Runs on every resume, so the dim, gravity and size are reapplied each time the dialog
		// returns to the foreground.
		super.onResume();
		Dialog dialog = getDialog();
		// 设置对话框大小
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.5f;
		// Dims what lies behind the dialog to half strength; the flag is OR-ed in, so the existing
		// window flags are kept.
		params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;   
		params.gravity = Gravity.CENTER;
		// Called before setAttributes, so whatever adjustLayout changes in params is applied
		// together with the rest.
		adjustLayout(params);
        window.setAttributes(params);
		// setLayout runs after setAttributes, so this width replaces any width in params. For
		// example, a 1080-pixel-wide screen gives a 1060-pixel-wide dialog, and the height wraps
		// its content.
		window.setLayout(this.screenWidth - 20, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Outside-touch closing is switched on only for a cancelable dialog; otherwise the
		// existing setting is left unchanged.
		if(isCancelable()) {
			// 点击返回对话框空白处可以关闭对话框
			dialog.setCanceledOnTouchOutside(true);
		} 
	}
}
