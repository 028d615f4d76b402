/*
 * Shows the same day and time wheels as a popup but returns the choice as text rather than a Date.
 * The constructor replaces the default arrays with lists shaped by startHour, endHour, the
 * interval and mode, then init wires the views. A listener shared by both wheels calls
 * updateTimes, and confirm sends formatDateTime's text to the StringSelectCallback.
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
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("ViewConstructor")
public class DateStringPopup extends PopupWindow implements View.OnClickListener {

	private View contentView;
	private int popupWidth;
	private int popupHeight;
	private TextView titleView;

	private StringSelectCallback callback;
	private Button confirmButton;
	private Button cancelButton;

	boolean dateChanging = false;
	WheelView dateWheel = null;
	WheelView timeWheel = null;
	private a<String> dateAdapter = null;
	private a<String> timeAdapter = null;
	/**
	 * These initialisers run before the constructor body, so the defaults are built first and then
	 * replaced by the constructor's lists.
	 */
	private Date[] dates = DateUtil.getDateList(7, 4);
	private Date[] times = DateUtil.getTimeList(30);
	private String[] dateLabels = DateUtil.getDayLabels(7, 4);
	private String[] timeLabels = DateUtil.getHourSlots(dates[0], 30);
	private int maxDays = 30;
	private int mode = 0;
	private int startHour, endHour;

	public DateStringPopup(Context context, String option, int popupWidth,
			int popupHeight, String title, StringSelectCallback callback,
			int startHour, int interval, int startDays, int endHour, int mode) {
		this.mode = mode;
		this.startHour = startHour;
		this.endHour = endHour;
		this.maxDays = interval;
		times = DateUtil.getTimesBetween(interval, startHour, endHour);
		dates = DateUtil.getDatesFrom(7, startDays, startHour, endHour);
		dateLabels = DateUtil.getDayLabelsAt(7, startDays, dates, endHour,
				startHour);
		// The first day's time labels start from the current moment, new Date(), not from
		// dates[0]; updateTimes does the same for index 0.
		timeLabels = DateUtil.getSlotsByType(new Date(), interval, mode,
				startHour, endHour);
		this.init(context, popupWidth, popupHeight, title, callback);
	}

	/**
	 * Joins the chosen day with the label string exactly as shown; no time parsing or slot lookup
	 * takes place.
	 */
	private String getSelectedText() {
		String dateStr = formatDateTime(dates[dateWheel.getCurrentItem()],
				timeLabels[timeWheel.getCurrentItem()]);
		return dateStr;
	}

	private void init(Context context, int popupWidth, int popupHeight,
			String title, StringSelectCallback callback) {

		this.contentView = LayoutInflater.from(context).inflate(
				R.layout.datetime_popwindow_layout, null);
		this.popupWidth = popupWidth;
		this.popupHeight = popupHeight;
		this.callback = callback;

		this.confirmButton = (Button) this.contentView
				.findViewById(R.id.confirm);
		this.cancelButton = (Button) this.contentView.findViewById(R.id.cancel);
		this.confirmButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		this.titleView = (TextView) this.contentView.findViewById(R.id.title);
		this.titleView.setText(title);
		this.setWidth(this.popupWidth);
		this.setHeight((this.popupHeight / 3) + 10);

		DateStringWheelListener listener = new DateStringWheelListener(this);
		this.dateWheel = (WheelView) this.contentView
				.findViewById(R.id.date_wheel);
		this.timeWheel = (WheelView) this.contentView
				.findViewById(R.id.time_wheel);
		this.dateAdapter = new a<String>(
				this.dateLabels);
		this.timeAdapter = new a<String>(
				this.timeLabels);
		this.dateWheel.setAdapter(dateAdapter);
		this.timeWheel.setAdapter(timeAdapter);
		this.dateWheel.setVisibleItems(5);
		this.timeWheel.setVisibleItems(5);
		this.dateWheel.setCyclic(false);
		this.timeWheel.setCyclic(false);
		this.dateWheel.a(listener);
		this.timeWheel.a(listener);
		this.setContentView(contentView);
		this.setAnimationStyle(R.style.dialog_style);
		this.setBackgroundDrawable(new ColorDrawable(0));
		this.setFocusable(true);
	}

	void updateTimes(WheelView dateW, WheelView timeW) {
		int idx = dateW.getCurrentItem();
		// Index 0 is computed from now and later days from their entry in dates. maxDays holds the
		// interval argument, and a new adapter object replaces the old one.
		if (idx == 0) {
			timeLabels = DateUtil.getSlotsByType(new Date(), maxDays, mode,
					startHour, endHour);
		} else {
			timeLabels = DateUtil.getSlotsByType(dates[idx], maxDays, mode,
					startHour, endHour);
		}
		timeAdapter = new a<String>(timeLabels);
		timeW.setAdapter(timeAdapter);
	}

	/**
	 * Produces the date as yyyy-MM-dd, then two spaces, then the label. For example, a label 09:30
	 * gives text of the form "yyyy-MM-dd  09:30". The pattern uses the default locale and time
	 * zone.
	 */
	public String formatDateTime(Date date, String timeString) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = sf.format(date);
		return dateStr + "  " + timeString;
	}

	@Override
	public void onClick(View v) {
		// With a null callback neither button reacts, so the popup is not dismissed by them.
		if (this.callback != null) {
			if (v == this.confirmButton) {
				this.callback.onStringSelected(getSelectedText());
				this.dismiss();
			} else if (v == this.cancelButton) {
				this.dismiss();
			}
		}

	}

}
