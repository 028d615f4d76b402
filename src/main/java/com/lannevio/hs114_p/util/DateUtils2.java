/*
 * Builds display strings for days and for clock times that fall between the static startHour and
 * endHour, which are mutable and shared by every method. Day labels come from buildDateList, which
 * starts at today or tomorrow depending on whether now plus a given number of hours still lands
 * before today's endHour. Time labels come from buildTimeSlots, which makes evenly spaced slots on
 * today's date. Those slots are then trimmed to the ones at least a given number of hours after a
 * reference time and formatted as HH:mm.
 */
package com.lannevio.hs114_p.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 操作日期的工具类
 */
public abstract class DateUtils2 {

	/** 每日开始上班时间 */
	public static int startHour = 8;
	/** 每日下班时间 */
	public static int endHour = 20;

	/**
	 * 格式化日期和星期。
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDateWithWeekday(Date date) {
		// Calendar months are zero-based, hence the +1; a Sunday on January 5 gives "1月5日 周日".
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int month = cal.get(Calendar.MONTH) + 1;
		int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		return month + "月" + dayOfMonth + "日 "
				+ DateUtils2.weekdayName(dayOfWeek);
	}

	/**
	 * 格式化成指定的格式
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatDate(Date date, String pattern) {
		// A null date returns null rather than a formatted string.
		if (date == null || pattern.trim() == null)
			return null;

		// A new formatter is built on each call, using the default locale and time zone.
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(date);
	}

	/**
	 * 设置一天中的时间。
	 * 
	 * @param date
	 * @param hour
	 * @param minute
	 * @param second
	 * @return
	 */
	public static Date setTimeOfDay(Date date, int hour, int minute, int second) {
		// Mutates the caller's Date in place and returns that same object, so callers wanting two
		// distinct times must pass two Date instances.
		date.setHours(hour);
		date.setMinutes(minute);
		date.setSeconds(second);
		return date;
	}

	/**
	 * 指定的时间是否在距离开始时间的几小时之内。
	 * 
	 * @param startTime
	 *            开始时间
	 * @param limitTime
	 *            指定的时间
	 * @param hours
	 *            指定的小时间隔
	 * @return
	 */
	private static boolean isWithinHours(Date startTime, Date limitTime,
			int hours) {

		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(startTime);
		cal1.add(Calendar.HOUR_OF_DAY, hours);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(limitTime);

		// Calendar.compareTo yields -1, 0 or 1, so this is true when startTime plus hours is not
		// after limitTime; start 10:00 with 4 hours gives 14:00, so a limit of 14:00 passes and
		// 13:30 fails.
		return cal1.compareTo(cal2) != 1;
	}

	/**
	 * 生成指定数目的日期文字标签
	 * 
	 * @param numOfDate
	 *            日期数目
	 * @param sepHours
	 *            距离当前时间的小时数
	 * @return
	 */
	public static String[] getDayLabels(int numOfDate, int sepHours) {

		Date[] dates = buildDateList(numOfDate, sepHours);
		String[] labels = new String[dates.length];

		// Uses the same test as buildDateList, so the first date is today in this branch and
		// tomorrow in the other, matching the labels below.
		if (isWithinHoursFromNow(sepHours)) {

			for (int i = 0; i < dates.length; i++) {

				if (i == 0) {
					labels[i] = "今天";
				} else if (i == 1) {
					labels[i] = "明天";
				} else {
					labels[i] = formatDateWithWeekday(dates[i]);
				}
			}

		} else {

			for (int i = 0; i < dates.length; i++) {

				if (i == 0) {
					labels[i] = "明天";
				} else {
					labels[i] = formatDateWithWeekday(dates[i]);
				}
			}
		}

		return labels;
	}

	/**
	 * 返回指定时间4小时以后的时间点。
	 * 
	 * @param theDay
	 * @param sepMinutes
	 * @return
	 */
	public static String[] getTimeSlotsAfter(Date theDay, int sepMinutes) {

		Date[] times = buildTimeSlots(sepMinutes);

		int startIndex = 0;
		// Picks the first slot at least 4 hours after theDay; with 30-minute slots and theDay at
		// 10:15, that is 14:30. If no slot qualifies, startIndex stays 0 and every slot is
		// returned.
		for (int i = 0; i < times.length; i++) {

			if (isWithinHours(theDay, times[i], 4)) {
				startIndex = i;
				break;
			}
		}

		String[] labels = new String[times.length - startIndex];

		for (int i = 0; i < labels.length; i++) {
			labels[i] = formatTime(times[i + startIndex]);
		}

		return labels;
	}

	/**
	 * 返回指定几小时以后的时间点。
	 * 
	 * @param theDay
	 *            开始的时间
	 * @param sepMinutes
	 *            时间间断的分钟数
	 * @param sepHours
	 *            距离开始的时间
	 * @return
	 */
	public static String[] getTimeSlotsFrom(Date theDay, int sepMinutes,
			int sepHours) {

		Date[] times = buildTimeSlots(sepMinutes);

		int startIndex = 0;
		// Same search as getTimeSlotsAfter, but with a caller-chosen gap in hours.
		for (int i = 0; i < times.length; i++) {

			if (isWithinHours(theDay, times[i], sepHours)) {
				startIndex = i;
				break;
			}
		}

		String[] labels = new String[times.length - startIndex];

		for (int i = 0; i < labels.length; i++) {
			labels[i] = formatTime(times[i + startIndex]);
		}

		return labels;
	}

	/**
	 * 根据分钟数间隔生成固定的时间点，如：08:00,08:30,09:00……
	 */
	public static Date[] buildTimeSlots(int minutes) {

		final Date currentDate = new Date();
		// Two separate Dates are needed because setTimeOfDay mutates its argument.
		final Date currentDateTmp = new Date();

		Date startTime = setTimeOfDay(currentDate, startHour, 0, 0);// 设置上班时间
		Date END_TIME = setTimeOfDay(currentDateTmp, endHour, 0, 0);// 设置下班时间

		// 计算时间点的个数
		long t = END_TIME.getTime() - startTime.getTime();
		// Slot count is the working span divided by the interval plus one; 8 to 20 with 30 minutes
		// gives 720/30 + 1 = 25 slots, 08:00 through 20:00. A zero interval throws
		// ArithmeticException.
		t = t / (60 * 1000L * minutes);
		int tNum = Integer.parseInt(t + "");
		tNum++;
		System.out.println(tNum);

		Date[] times = new Date[tNum];

		Calendar calendarStartTime = Calendar.getInstance();
		calendarStartTime.setTime(startTime);

		final Calendar CALENDAR_END_TIME = Calendar.getInstance();
		CALENDAR_END_TIME.setTime(END_TIME);

		for (int i = 0; i < times.length; i++) {

			if (CALENDAR_END_TIME.compareTo(calendarStartTime) == 1
					|| CALENDAR_END_TIME.compareTo(calendarStartTime) == 0) {
				// 计算时间
				times[i] = calendarStartTime.getTime();
			}

			// getTime returns a new Date, so each stored slot stays fixed while the calendar
			// advances.
			calendarStartTime.add(Calendar.MINUTE, minutes);
		}

		return times;
	}

	/**
	 * 格式化时间为：HH:mm
	 * 
	 * @param date
	 * @return
	 */
	public static String formatTime(Date date) {
		return formatDate(date, "HH:mm");
	}

	/**
	 * 当前时间加上指定的小时数是否未超过下班时间
	 * 
	 * @param hours
	 * @return
	 */
	private static boolean isWithinHoursFromNow(int hours) {

		final Date currentDate = new Date();

		Date END_TIME = setTimeOfDay(currentDate, endHour, 0, 0);
		Calendar CALENDAR_END_TIME = Calendar.getInstance();
		CALENDAR_END_TIME.setTime(END_TIME);

		Calendar currentTimeCal = Calendar.getInstance();
		currentTimeCal.add(Calendar.HOUR_OF_DAY, hours);

		// True when now plus hours is not after today's endHour; at 15:00 with 4 hours, 19:00 ≤
		// 20:00.
		return currentTimeCal.compareTo(CALENDAR_END_TIME) != 1;
	}

	/**
	 * 生成指定数目的日期列表。
	 * 
	 * @param numOfDate
	 * @param sepHours
	 * @return
	 */
	public static Date[] buildDateList(int numOfDate, int sepHours) {

		boolean withinHours = isWithinHoursFromNow(sepHours);

		// 未超过下班时间时从今天开始生成指定数目的日期，否则从明天开始并少生成一天。
		int dateCount = (withinHours ? numOfDate : numOfDate - 1);

		// 初始化一个大小的日期数组
		Date[] dates = new Date[dateCount];

		Calendar cal = Calendar.getInstance();

		if (withinHours) {

			for (int i = 0; i < dates.length; i++) {
				dates[i] = cal.getTime();
				cal.add(Calendar.DATE, 1);
			}

		} else {

			for (int i = 0; i < dates.length; i++) {
				// Advancing before storing skips today, so the first entry is tomorrow.
				cal.add(Calendar.DATE, 1);
				dates[i] = cal.getTime();
			}
		}

		return dates;
	}

	private static String weekdayName(int dayOfWeek) {
		String weekName = null;
		// Values follow Calendar.DAY_OF_WEEK, where 1 is Sunday; anything outside 1 to 7 returns
		// null.
		if (dayOfWeek == 1) {
			weekName = "周日";
		} else if (dayOfWeek == 2) {
			weekName = "周一";
		} else if (dayOfWeek == 3) {
			weekName = "周二";
		} else if (dayOfWeek == 4) {
			weekName = "周三";
		} else if (dayOfWeek == 5) {
			weekName = "周四";
		} else if (dayOfWeek == 6) {
			weekName = "周五";
		} else if (dayOfWeek == 7) {
			weekName = "周六";
		}
		return weekName;
	}
}
