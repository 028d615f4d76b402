/*
 * Popup with day and time wheels that returns the picked moment as a Date to a DateSelectCallback.
 * The short constructor keeps the field defaults. The long one rebuilds the arrays from startHour,
 * endHour, interval, startDays and mode before init wires the views. A listener shared by both
 * wheels calls updateTimes, and confirm runs getSelectedDate, which matches the time label against
 * the times list.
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

import java.util.Calendar;
import java.util.Date;

@SuppressLint("ViewConstructor")
public class DateTimePopup extends PopupWindow implements View.OnClickListener {

	private View contentView;
	private int popupWidth;
	private int popupHeight;
	private TextView titleView;

	private DateSelectCallback callback;
	private Button confirmButton;
	private Button cancelButton;

	boolean dateChanging = false;
	WheelView dateWheel = null;
	WheelView timeWheel = null;
	private a<String> dateAdapter = null;
	private a<String> timeAdapter = null;
	/**
	 * Field initialisers run before any constructor body, so these defaults are what the short
	 * constructor shows and what the long one overwrites.
	 */
	private Date[] dates = DateUtil.getDateList(7, 4);
	private Date[] times = DateUtil.getTimeList(30);
	private String[] dateLabels = DateUtil.getDayLabels(7, 4);
	private String[] timeLabels = DateUtil.getHourSlots(dates[0], 30);
	private int maxDays = 30;
	private int mode = 0;
	private int startHour, endHour;

	public DateTimePopup(Context context, String option, int popupWidth,
			int popupHeight, String title, DateSelectCallback callback) {
		this.init(context, popupWidth, popupHeight, title, callback);
	}

	public DateTimePopup(Context context, String option, int popupWidth,
			int popupHeight, String title, DateSelectCallback callback,
			int startHour, int interval, int startDays, int endHour, int mode) {
		this.mode = mode;
		this.startHour = startHour;
		this.endHour = endHour;
		this.maxDays = interval;
		times = DateUtil.getTimesBetween(interval, startHour, endHour);
		// Mode 2 uses getDates and getDayLabelsAt, which also take endHour, and startHour for the
		// labels; any other mode uses getDateList and getDayLabelsFor.
		if (mode == 2) {
			dates = DateUtil.getDates(7, startDays, endHour);
			dateLabels = DateUtil.getDayLabelsAt(7, startDays, dates, endHour,
					startHour);
		} else {
			dates = DateUtil.getDateList(7, startDays);
			dateLabels = DateUtil.getDayLabelsFor(7, startDays, dates);
		}
		// The first time labels are built from dates[0], so dates must hold at least one entry.
		timeLabels = DateUtil.getSlotsByType(dates[0], interval, mode,
				startHour, endHour);
		this.init(context, popupWidth, popupHeight, title, callback);
	}

	/**
	 * Finds the times entry whose HH:mm text equals the chosen label and puts its hour and minute
	 * on the chosen day; a label with no match yields null.
	 */
	private Date getSelectedDate() {
		Date date = dates[dateWheel.getCurrentItem()];
		String timeLabel = timeLabels[timeWheel.getCurrentItem()];
		Date time = null;
		for (int i = 0; i < times.length; i++) {
			if (DateUtil.formatDate(times[i], "HH:mm").equals(timeLabel)) {
				time = times[i];
				break;
			}
		}

		if (time != null) {
			Calendar c = Calendar.getInstance();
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
	 * contentView is inflated here, so init runs after the arrays are set. What each wheel's
	 * setAdapter receives is built from dateLabels and timeLabels as they stand at that point.
	 */
	private void init(Context context, int popupWidth, int popupHeight,
			String title, DateSelectCallback callback) {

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
		// Height is a third of popupHeight plus 10; for 900, that is 310.
		this.setHeight((this.popupHeight / 3) + 10);

		DateWheelListener listener = new DateWheelListener(this);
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

	/**
	 * Rebuilds the time labels for the selected day as the constructor built them (only the long
	 * constructor sets endHour); a new adapter replaces the old one.
	 */
	final void updateTimes(WheelView dateW, WheelView timeW) {
		int idx = dateW.getCurrentItem();
		// A long constructor called with endHour 0 also takes the getHourSlots branch with a fixed
		// 30.
		timeLabels = endHour == 0 ? DateUtil.getHourSlots(dates[idx], 30)
				: DateUtil.getSlotsByType(dates[idx], maxDays, mode, startHour, endHour);
		timeAdapter = new a<String>(timeLabels);
		timeW.setAdapter(timeAdapter);
	}

	@Override
	public void onClick(View v) {
		// Without a callback, clicks on confirm and cancel are both ignored.
		if (this.callback != null) {

			if (v == this.confirmButton) {
				this.callback.onDateSelected(getSelectedDate());
				this.dismiss();
			} else if (v == this.cancelButton) {
				this.dismiss();
			}
		}

	}

}
