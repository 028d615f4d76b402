/*
 * Shows a bottom popup with two non-cyclic wheels, one listing days and one listing time slots for
 * the chosen day, and hands the picked day and slot back as one text. The constructor builds the
 * day list, its labels and the first day's slots, then initView puts them into wheel adapters. A
 * shared wheel listener calls updateTimeOptions whenever a wheel scrolls, so the slot list follows
 * the day wheel. On confirm the listener receives formatSelection of the chosen Date and slot
 * text, and the popup closes.
 */
package com.hs114.main.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.DateUtil;
import com.fenbetec.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("ViewConstructor")
public class DatePickerPopup extends PopupWindow implements View.OnClickListener{

	private int popupWidth;
	private int popupHeight;

	private View contentView;

	private Button confirmButton;
	private Button cancelButton;

	private OnDateSelectedListener listener;

	private TextView titleView;
	boolean wheelLocked = false;
	WheelView dateWheel = null;
	WheelView timeWheel = null;
	private com.fenbetec.a<String> dateAdapter = null;
	private com.fenbetec.a<String> timeAdapter = null;
	/**
	 * These defaults run before the constructor body, which replaces them; timeLabels is declared
	 * after dates because its initializer reads dates[0].
	 */
	private Date[] dates = DateUtil.getDateList(7, 4);;
	private Date[] allDates = DateUtil.getTimeList(30);
	private String[] dateLabels = DateUtil.getDayLabels(7, 4);
	private String[] timeLabels = DateUtil.getHourSlots(dates[0], 30);
	private int maxDays = 30;
	private int mode = 0;
	private int startHour = 0;
	private int endHour = 0;

	public  DatePickerPopup(Context context, String title, int height,
			int width, String popupTitle, OnDateSelectedListener listener, int setp, int maxDays, int beforeDays, int endHour, int mode) {
		this.mode = mode;
		this.startHour = setp;
		this.endHour = endHour;
		this.maxDays = maxDays;
		// Order matters: dates must exist before dateLabels and the first day's slots are built
		// from it, and all lists must be ready before initView wraps them in adapters.
		allDates = DateUtil.getTimesBetween(maxDays,setp,endHour);
		dates = DateUtil.getDateList(7,beforeDays);
		dateLabels = DateUtil.getDayLabelsFor(7, beforeDays,dates);
		this.timeLabels = DateUtil.getSlotsByType(dates[0], maxDays,mode,startHour,endHour);
		initView(context, height, width, popupTitle, listener);
	}

	private String getSelectedText() {
		// Treats the day wheel position as an index into dates and the time wheel position as an
		// index into the current timeLabels.
		return formatSelection(dates[dateWheel.getCurrentItem()], timeLabels[timeWheel.getCurrentItem()]);
	}

	private void initView(Context context,
			int height, int width, String popupTitle, OnDateSelectedListener listener) {

		contentView = LayoutInflater.from(context).inflate(
				R.layout.me_item_date_picker_popup, null);

		this.popupWidth = height;
		this.popupHeight = width;
		this.listener = listener;

		confirmButton = (Button) contentView.findViewById(R.id.title_right_btn);
		cancelButton = (Button) contentView.findViewById(R.id.title_left_btn);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		titleView = (TextView) contentView.findViewById(R.id.title_center_tv);
		titleView.setText(popupTitle);

		setWidth(this.popupWidth);
		// Integer division: a popupHeight of 900 gives a height of 310.
		setHeight(this.popupHeight/3+10);
		
		DateWheelListener2 wheelListener = new DateWheelListener2(this);
		dateWheel = (WheelView)contentView.findViewById(R.id.w_d);
		timeWheel = (WheelView)contentView.findViewById(R.id.w_t);
		
		dateAdapter = new com.fenbetec.a<String>(dateLabels);
		timeAdapter = new com.fenbetec.a<String>(timeLabels);
		dateWheel.setAdapter(dateAdapter);
		timeWheel.setAdapter(timeAdapter);
		dateWheel.setVisibleItems(5);
		timeWheel.setVisibleItems(5);
		dateWheel.setCyclic(false);
		timeWheel.setCyclic(false);
		dateWheel.a(wheelListener);
		timeWheel.a(wheelListener);

		setContentView(contentView);
		setAnimationStyle(R.style.bottom_popup_animation);

		setBackgroundDrawable(new ColorDrawable(0x00000000));
		setFocusable(true);
	}

	void updateTimeOptions(WheelView dateWheel, WheelView timeWheel) {
		int index = dateWheel.getCurrentItem();
		// Slots depend on the chosen day, so a new adapter replaces the old one on every call.
		this.timeLabels = DateUtil.getSlotsByType(dates[index], maxDays,mode,startHour,endHour);
		timeAdapter = new com.fenbetec.a<String>(timeLabels);
		timeWheel.setAdapter(timeAdapter);
	}

	
	public String formatSelection(Date date, String timeText) {
		// Gives the date as yyyy-MM-dd in the default time zone, then two spaces, then the slot
		// text exactly as passed.
		String datePrefix = new SimpleDateFormat("yyyy-MM-dd").format(date);
		return datePrefix+"  "+timeText;
	}

	@Override
	public void onClick(View view) {

		// With a null listener neither button does anything, not even closing the popup.
		if (listener != null) {

			if (view == confirmButton) {
				// 向调用者返回输入文本
				listener.onDateSelected(getSelectedText());

				this.dismiss();

			} else if (view == cancelButton) {
				this.dismiss();
			}
		}
	}

}
