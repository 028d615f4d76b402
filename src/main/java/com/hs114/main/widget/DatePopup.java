/*
 * Shows a popup with a day wheel and a time wheel and returns the picked moment as a Date. Each
 * constructor fills the parallel arrays dates and dateLabels and the time labels for the first
 * day, then extracted wires the views. The listener passed to both wheels through a(...) calls
 * updateTimes. On confirm, getSelectedDate joins the chosen day with the matching time slot and
 * hands it to the DateSelectListener.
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

import com.fenbetec.WheelView;
import com.fenbetec.a;
import com.fenbetec.b;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.DateUtils2;

import java.util.Calendar;
import java.util.Date;

@SuppressLint("ViewConstructor")
public class DatePopup extends PopupWindow implements View.OnClickListener {

	private View contentView;
	private int popupWidth;
	private int popupHeight;
	private TextView titleView;

	private DateSelectListener callback;
	private Button confirmButton;
	private Button cancelButton;

	
	boolean dateChanging = false;
	WheelView dateWheel=null;
	WheelView timeWheel=null;
	private a<String> dateAdapter=null;
	private a<String> timeAdapter=null;
	private Date [] dates ;
	private Date [] times ;
	private String [] dateLabels ;
	private String [] timeLabels ;
	

	public DatePopup(Context context,int start,int end, int pWidth, int pHeight,
			 String title, DateSelectListener callBack) {
		
		// startHour and endHour are static fields of DateUtils2, so each new popup overwrites them
		// for every other user of that class. They are assigned before any list is built.
		DateUtils2.startHour=start;
		DateUtils2.endHour=end;
		dates= DateUtils2.buildDateList(7, 4);
		times= DateUtils2.buildTimeSlots(30);
		dateLabels = DateUtils2.getDayLabels(7, 4);
		// The first time labels come from dates[0], so dates needs at least one entry; the other
		// constructor uses getTimeSlotsFrom with hours instead.
		timeLabels= DateUtils2.getTimeSlotsAfter(dates[0], 30);
		contentView = LayoutInflater.from(context).inflate(
				R.layout.datetime_popwindow_layout, null);
		extracted(pWidth, pHeight, title, callBack, new DatePopupWheelListenerAlt(this));
	}
	public DatePopup(Context context,int start,int end, int pWidth, int pHeight,
			 String title, DateSelectListener callBack,int hours) {
		DateUtils2.startHour=start;
		DateUtils2.endHour=end;
		dates= DateUtils2.buildDateList(7, hours);
		times= DateUtils2.buildTimeSlots(30);
		dateLabels = DateUtils2.getDayLabels(7, hours);
		timeLabels= DateUtils2.getTimeSlotsFrom(dates[0], 30,hours);
		contentView = LayoutInflater.from(context).inflate(
				R.layout.datetime_popwindow_layout, null);
		extracted(pWidth, pHeight, title, callBack, new DatePopupWheelListener(this));
	}
	/**
	 * Finds the times entry whose "HH:mm" text equals the chosen label and copies its hour and
	 * minute onto the chosen day. Seconds and milliseconds stay as they are in the day's Date.
	 */
	private Date getSelectedDate() {
		Date date = dates[dateWheel.getCurrentItem()];
		String timeLabel = timeLabels[timeWheel.getCurrentItem()];
		Date time = null;
		for(int i=0;i<times.length;i++){
			if(DateUtils2.formatDate(times[i], "HH:mm").equals(timeLabel)){
				time = times[i];
				break;
			}
		}
		
		// When no slot matches, the result is null, and onClick passes that null straight to the
		// listener.
		if(time!=null){
			Calendar c=Calendar.getInstance();
			c.setTime(time);
			int hour = c.get(Calendar.HOUR_OF_DAY);
			int minute = c.get(Calendar.MINUTE);
			
			c.setTime(date);
			c.set(Calendar.HOUR_OF_DAY, hour);
			c.set(Calendar.MINUTE, minute);
			return c.getTime();
		}
		return null;
	}
	
	/**
	 * Shared set-up for both constructors. contentView must already be inflated, and dateLabels
	 * and timeLabels filled, because the views and wheel contents are taken from them here.
	 */
	private void extracted(int pWidth, int pHeight,
			 String title, DateSelectListener callBack, b listener) {
		this.popupWidth = pWidth;
		this.popupHeight = pHeight;
		this.callback = callBack;

		confirmButton = (Button) contentView.findViewById(R.id.confirm);
		cancelButton = (Button) contentView.findViewById(R.id.cancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		this.titleView = (TextView) contentView.findViewById(R.id.title);
		this.titleView.setText(title);
		this.setWidth(pWidth);
		// The popup is a third of the given height plus 10; for example, 1200 gives 410.
		this.setHeight(pHeight / 3 + 10);

		this.dateWheel = (WheelView) contentView.findViewById(R.id.date_wheel);
		this.timeWheel = (WheelView) contentView.findViewById(R.id.time_wheel);
		this.dateAdapter = new a<String>(this.dateLabels);
		this.timeAdapter= new a<String>(this.timeLabels);
		dateWheel.setAdapter(dateAdapter);
		timeWheel.setAdapter(timeAdapter);
		dateWheel.setVisibleItems(5);
		timeWheel.setVisibleItems(5);
		dateWheel.setCyclic(false);
		timeWheel.setCyclic(false);
		dateWheel.a(listener);
		timeWheel.a(listener);
		this.setContentView(contentView);
		this.setAnimationStyle(R.style.dialog_style);
		this.setBackgroundDrawable(new ColorDrawable(0));
		this.setFocusable(true);
	}

	final void updateTimes(WheelView dateW, WheelView timeW) {
		int idx = dateW.getCurrentItem();
		timeLabels= DateUtils2.getTimeSlotsAfter(dates[idx], 30);
		timeAdapter = new a<String>(timeLabels);
		timeW.setAdapter(timeAdapter);
	}

	@Override
	public void onClick(View v) {
		// While the listener is null, neither button reacts, not even cancel.
		if (this.callback != null) {

			if (v == confirmButton) {
				this.callback.onDateSelected(getSelectedDate());
				this.dismiss();
			} else if (v == cancelButton) {
				this.dismiss();
			}
		}

	}

}
