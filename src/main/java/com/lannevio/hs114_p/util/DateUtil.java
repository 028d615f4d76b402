/*
 * Date and time helpers for a booking picker. They build lists of selectable days and slot times
 * from the current clock and label them for display. A cutoff test decides whether today is still
 * offered: the current time plus a lead of advanceHours must be no later than a given hour today.
 * getDateList, getDates and getDatesFrom use the same test as the label methods, so their arrays
 * line up index by index. Slot lists are built on today's date at a fixed minute step. Every slot
 * earlier than a lead time after the target is dropped.
 */
package com.lannevio.hs114_p.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class DateUtil {

  /**
   * Read by isWithinCutoff and isBeforeCutoff.
   */
  public static int mode = 0;

  @SuppressLint("SimpleDateFormat")
  public static String currentTime() {
    Date time = new Date();
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return format.format(time);
  }

  @SuppressLint("SimpleDateFormat")
  public static String formatChineseDate(String day) {
    DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    Date d = null;
    try {
      d = format.parse(day);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // If parsing fails, d stays null and formatDate returns null.
    return DateUtil.formatDate(d, "yyyy年MM月dd日 HH:mm");
  }

  /**
   * Builds a range from startTime ("yyyy/MM/dd HH:mm") to a whole or half hour. The end hour is
   * the start hour plus limit, capped at dayLimit. Returns null if startTime cannot be parsed.
   */
  public static String buildTimeSlot(String startTime, float limit, int dayLimit) {
    String timeSlot = null;
    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    try {
      Date d = format.parse(startTime);
      int maxHour = d.getHours();
      float endHour = maxHour + limit;
      if (endHour > dayLimit) {
        endHour = dayLimit;
      }
      String endTime = (int) (endHour) + ":" + "00";

      // Any fractional end hour shows as ":30". A start hour of 9 with limit 2.5 gives 11.5, so
      // the end is "11:30". A value of 11.25 also gives "11:30".
      if (Math.ceil(endHour) > Math.floor(endHour)) {
        endTime = (int) (endHour) + ":" + "30";
      }
      // This cuts startTime at its last colon, which keeps the date and the hour but drops the
      // minutes.
      String start = startTime.substring(0, startTime.lastIndexOf(":"));
      timeSlot = start + "-" + endTime;
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return timeSlot;
  }

  private static boolean isWithinHours(Date d1, Date d2, int hours) {
    boolean isWithin;
    Calendar start = Calendar.getInstance();
    start.setTime(d1);
    start.add(Calendar.HOUR_OF_DAY, hours);
    Calendar end = Calendar.getInstance();
    end.setTime(d2);
    // Calendar.compareTo returns 1 only when start is later. So this is true when d1 plus the
    // given hours is at or before d2.
    isWithin = (start.compareTo(end) != 1) ? true : false;
    return isWithin;
  }

  private static boolean isWithinMinutes(Date d1, Date d2, int minutes, int advanceHours) {
    boolean isWithin;
    Calendar start = Calendar.getInstance();
    start.setTime(d1);
    // Only the minute offset takes part in the comparison.
    start.add(Calendar.MINUTE, minutes);
    Calendar end = Calendar.getInstance();
    end.setTime(d2);
    isWithin = (start.compareTo(end) != 1) ? true : false;
    return isWithin;
  }

  /**
   * Maps Calendar.DAY_OF_WEEK values, with 1 as Sunday, to short weekday names. Any other value
   * gives null.
   */
  private static String weekdayName(int dayOfWeek) {
    String weekdayName = null;
    if (dayOfWeek == 1) {
      weekdayName = "周日";
    } else if (dayOfWeek == 2) {
      weekdayName = "周一";
    } else if (dayOfWeek == 3) {
      weekdayName = "周二";
    } else if (dayOfWeek == 4) {
      weekdayName = "周三";
    } else if (dayOfWeek == 5) {
      weekdayName = "周四";
    } else if (dayOfWeek == 6) {
      weekdayName = "周五";
    } else if (dayOfWeek == 7) {
      weekdayName = "周六";
    }
    return weekdayName;
  }

  // 当前时间加上提前小时数后是否不晚于今天的截止整点
  private static boolean isWithinCutoff(int advanceHours, int maxHour, int minuteHour) {
    boolean isWithin;
    Date d = new Date();
    Date d2;
    if (mode == 70) {
      // The cutoff keeps the current milliseconds, because only hours, minutes and seconds are
      // reset.
      d2 = setTimeOfDay(d, maxHour, 0, 0);
    } else {
      d2 = setTimeOfDay(d, maxHour, 0, 0);
    }
    Calendar end = Calendar.getInstance();
    end.setTime(d2);
    Calendar start = Calendar.getInstance();
    start.add(Calendar.HOUR_OF_DAY, advanceHours);
    isWithin = (start.compareTo(end) != 1) ? true : false;
    return isWithin;
  }

  // 当前时间加上提前小时数后是否不晚于今天18点
  private static boolean isBeforeCutoff(int advanceHours) {
    boolean isBefore;
    Date d = new Date();
    Date d2;
    if (mode == 70) {
      d2 = setTimeOfDay(d, 18, 0, 0);
    } else {
      d2 = setTimeOfDay(d, 18, 0, 0);
    }
    Calendar end = Calendar.getInstance();
    end.setTime(d2);
    Calendar start = Calendar.getInstance();
    start.add(Calendar.HOUR_OF_DAY, advanceHours);
    isBefore = (start.compareTo(end) != 1) ? true : false;
    return isBefore;
  }

  @SuppressLint("SimpleDateFormat")
  public static String formatDate(Date d, String format) {
    DateFormat df = null;
    String formatedDate = null;
    if (d != null && (format.trim() != null)) {
      df = new SimpleDateFormat(format);
      formatedDate = df.format(d);
    }
    return formatedDate;
  }

  /**
   * Labels line up with getDateList. While the 18:00 cutoff is not passed, the labels are today,
   * tomorrow, then "M月d日 周X". Otherwise the first label is tomorrow.
   */
  public static String[] getDayLabels(int maxDay, int advanceHours) {
    Date[] dates = getDateList(maxDay, advanceHours);
    String[] dateLabels = new String[dates.length];
    if (isBeforeCutoff(advanceHours)) {
      for (int i = 0; i < dates.length; i++) {
        if (i == 0) dateLabels[i] = "今天";
        else if (i == 1) dateLabels[i] = "明天";
        else dateLabels[i] = formatWeekdayDate(dates[i]);
      }
    } else {
      for (int i = 0; i < dates.length; i++) {
        if (i == 0) dateLabels[i] = "明天";
        else dateLabels[i] = formatWeekdayDate(dates[i]);
      }
    }
    return dateLabels;
  }

  /**
   * Same labelling over dates supplied by the caller. The labels only match if those dates were
   * built with the same 18:00 cutoff.
   */
  public static String[] getDayLabelsFor(int maxDay, int advanceHours, Date[] dates) {
    String[] dateLabels = new String[dates.length];
    if (isBeforeCutoff(advanceHours)) {
      for (int i = 0; i < dates.length; i++) {
        if (i == 0) dateLabels[i] = "今天";
        else if (i == 1) dateLabels[i] = "明天";
        else dateLabels[i] = formatWeekdayDate(dates[i]);
      }
    } else {
      for (int i = 0; i < dates.length; i++) {
        if (i == 0) dateLabels[i] = "明天";
        else dateLabels[i] = formatWeekdayDate(dates[i]);
      }
    }
    return dateLabels;
  }

  public static String[] getDayLabelsAt(int maxDay, int advanceHours, Date[] dates,
      int minuteHour, int packet) {
    String[] dateLabels = new String[dates.length];
    // Here minuteHour serves as the cutoff hour.
    if (isWithinCutoff(advanceHours, minuteHour, packet)) {
      for (int i = 0; i < dates.length; i++) {
        if (i == 0) dateLabels[i] = "今天";
        else if (i == 1) dateLabels[i] = "明天";
        else dateLabels[i] = formatWeekdayDate(dates[i]);
      }
    } else {
      for (int i = 0; i < dates.length; i++) {
        if (i == 0) dateLabels[i] = "明天";
        else dateLabels[i] = formatWeekdayDate(dates[i]);
      }
    }
    return dateLabels;
  }

  /**
   * Returns maxDay dates from today when the cutoff at maxHour is not passed. Otherwise it returns
   * maxDay-1 dates from tomorrow. For example, maxDay 7 late in the day gives 6 dates. Each date
   * keeps the current time of day. When the cutoff is passed, maxDay must be at least 1 or the
   * array size is negative.
   */
  public static Date[] getDates(int maxDay, int advanceHours, int maxHour) {
    Date[] dateList;
    Date[] dates;
    boolean withinCutoff = isWithinCutoff(advanceHours, maxHour, 0);
    if (withinCutoff) {
      dateList = new Date[maxDay];
      dates = new Date[dateList.length];
    } else {
      dateList = new Date[maxDay - 1];
      dates = new Date[dateList.length];
    }
    Calendar date = null;
    date = Calendar.getInstance();
    if (withinCutoff) {
      for (int i = 0; i < dates.length; i++) {
        dates[i] = date.getTime();
        date.add(Calendar.DAY_OF_MONTH, 1);
      }
    } else {
      for (int i = 0; i < dates.length; i++) {
        date.add(Calendar.DAY_OF_MONTH, 1);
        dates[i] = date.getTime();
      }
    }
    return dates;
  }

  /**
   * The cutoff hour here is minuteHour, while maxHour sets the earliest hour of each returned
   * date.
   */
  public static Date[] getDatesFrom(int maxDay, int advanceHours, int maxHour, int minuteHour) {
    Date[] dateList;
    Date[] dates;
    boolean withinCutoff = isWithinCutoff(advanceHours, minuteHour, maxHour);
    if (withinCutoff) {
      dateList = new Date[maxDay];
      dates = new Date[dateList.length];
    } else {
      dateList = new Date[maxDay - 1];
      dates = new Date[dateList.length];
    }
    Calendar date = null;
    date = Calendar.getInstance();
    // Before maxHour, the hour is raised to maxHour and the minutes are kept, so 06:40 with
    // maxHour 8 becomes 08:40.
    if (date.get(Calendar.HOUR_OF_DAY) < maxHour) {
      date.set(Calendar.HOUR_OF_DAY, maxHour);
    }
    if (withinCutoff) {
      for (int i = 0; i < dates.length; i++) {
        dates[i] = date.getTime();
        date.add(Calendar.DAY_OF_MONTH, 1);
      }
    } else {
      for (int i = 0; i < dates.length; i++) {
        date.add(Calendar.DAY_OF_MONTH, 1);
        dates[i] = date.getTime();
      }
    }
    return dates;
  }

  /**
   * Returns "HH:mm" slots from 07:00 to 18:00 at steps of dayLimit minutes, starting at the first
   * slot at least 4 hours after targetTime. With a target of 09:10 and a step of 60, the list
   * starts at 14:00 and holds 5 slots. If no slot qualifies, remove stays 0 and every slot is
   * returned.
   */
  public static String[] getHourSlots(Date targetTime, int dayLimit) {
    Date[] timeList = getTimeList(dayLimit);
    int remove = 0;
    for (int i = 0; i < timeList.length; i++) {
      if (isWithinHours(targetTime, timeList[i], 4)) {
        remove = i;
        break;
      }
    }
    String[] slots = new String[timeList.length - remove];
    for (int i = 0; i < slots.length; i++) {
      slots[i] = formatTime(timeList[i + remove]);
    }
    return slots;
  }

  /**
   * Slots cover 00:00–23:00 at steps of packet minutes. The first kept slot is at least packet
   * minutes after targetTime.
   */
  public static String[] getMinuteSlots(Date targetTime, int packet, int advanceHours) {
    Date[] timeList = getTimesBetween(packet, 0, 23);
    int remove = 0;
    for (int i = 0; i < timeList.length; i++) {
      if (isWithinMinutes(targetTime, timeList[i], packet, advanceHours)) {
        remove = i;
        break;
      }
    }
    String[] slots = new String[timeList.length - remove];
    for (int i = 0; i < slots.length; i++) {
      slots[i] = formatTime(timeList[i + remove]);
    }
    return slots;
  }

  public static String[] getMinuteSlotsRange(Date targetTime, int packet, int minHour, int maxHour) {
    Date[] timeList = getTimesBetween(packet, minHour, maxHour);
    int remove = 0;
    for (int i = 0; i < timeList.length; i++) {
      // The lead is packet/60 whole hours by integer division. A packet of 30 gives a lead of 0,
      // so only slots before targetTime are dropped.
      if (isWithinHours(targetTime, timeList[i], packet / 60)) {
        remove = i;
        break;
      }
    }
    String[] slots = new String[timeList.length - remove];
    for (int i = 0; i < slots.length; i++) {
      slots[i] = formatTime(timeList[i + remove]);
    }
    return slots;
  }

  public static String[] getSlotsByType(Date targetTime, int packet, int advanceHours, int minHour,
      int maxHour) {
    String[] slots = null;
    // Types 0 and 2 use full-day slots, and type 3 uses slots within minHour–maxHour. Type 1 turns
    // the ranged slots into "start-end" pairs. Any other type returns null.
    switch (advanceHours) {
      case 0:
        slots = getMinuteSlots(targetTime, packet, advanceHours);
        break;

      case 3:
        slots = getMinuteSlotsRange(targetTime, packet, minHour, maxHour);
        break;
      
      case 2:
        slots = getMinuteSlots(targetTime, packet, advanceHours);
        break;

      case 1:
        String[] timeList =
            getMinuteSlotsRange(targetTime, packet, minHour, maxHour);
        // Consecutive slots are paired, so ["09:00","10:00","11:00"] becomes
        // ["09:00-10:00","10:00-11:00"]. A single slot is paired with the current time, and an
        // empty list leaves slots null.
        if (timeList.length > 1) {
          String lastItem;
          String nextItem;
          slots = new String[timeList.length - 1];
          for (int index = 0; index < timeList.length - 1; index++) {
            lastItem = timeList[index];
            nextItem = timeList[index + 1];
            slots[index] = lastItem + "-" + nextItem;
          }
        } else if (timeList.length == 1) {
          slots = new String[timeList.length];
          DateFormat format = new SimpleDateFormat("HH:mm");
          Date date = new Date();
          String current = format.format(date);
          slots[0] = current + "-" + timeList[0];
        }
        break;
    }
    return slots;
  }

  /**
   * Steps from 07:00 to 18:00 today by limit minutes. The count is floor(660/limit)+1, so 30 gives
   * 23 entries, 07:00 through 18:00. A limit of 0 throws ArithmeticException.
   */
  public static Date[] getTimeList(int limit) {
    Date d1 = new Date();
    Date d2 = new Date();
    Date today = setTimeOfDay(d1, 7, 0, 0);
    Date nextDay = setTimeOfDay(d2, 18, 0, 0);
    long minutes = (nextDay.getTime() - today.getTime()) / (1000L * 60 * limit);
    int arrayLength = Integer.parseInt((minutes + "")) + 1;
    System.out.println(arrayLength);
    Date[] dates = new Date[arrayLength];
    Calendar date = Calendar.getInstance();
    date.setTime(today);
    Calendar c2 = Calendar.getInstance();
    c2.setTime(nextDay);
    for (int i = 0; i < dates.length; i++) {
      // This keeps only times at or before the end. Because the count is floored, each index stays
      // within the end.
      if (c2.compareTo(date) == 1 || c2.compareTo(date) == 0) {
        dates[i] = date.getTime();
      }
      date.add(Calendar.MINUTE, limit);
    }
    return dates;
  }

  public static String formatWeekdayDate(Date date) {
    StringBuffer sb = new StringBuffer();
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    int month = cal.get(Calendar.MONTH) + 1;
    int yearDay = cal.get(Calendar.DAY_OF_MONTH);
    int yearWeekDay = cal.get(Calendar.DAY_OF_WEEK);
    // The month and day are not zero-padded, for example "3月7日 周二".
    sb.append(month).append("月").append(yearDay).append("日 ").append(weekdayName(yearWeekDay));
    return sb.toString();
  }

  /**
   * The same day list as getDates, but with a fixed 18:00 cutoff. getDayLabels relies on this
   * array length and order.
   */
  public static Date[] getDateList(int maxDay, int advanceHours) {
    Date[] dateList;
    Date[] dates;
    boolean beforeCutoff = isBeforeCutoff(advanceHours);
    if (beforeCutoff) {
      dateList = new Date[maxDay];
      dates = new Date[dateList.length];
    } else {
      dateList = new Date[maxDay - 1];
      dates = new Date[dateList.length];
    }
    Calendar date1 = null;
    date1 = Calendar.getInstance();
    if (beforeCutoff) {
      for (int i = 0; i < dates.length; i++) {
        dates[i] = date1.getTime();
        date1.add(Calendar.DAY_OF_MONTH, 1);
      }
    } else {
      for (int i = 0; i < dates.length; i++) {
        date1.add(Calendar.DAY_OF_MONTH, 1);
        dates[i] = date1.getTime();
      }
    }
    return dates;
  }

  public static String formatTime(Date d) {
    return formatDate(d, "HH:mm");
  }

  /**
   * The same stepping as getTimeList, between minHour and maxHour today. The caller must keep
   * maxHour at or above minHour, or the length goes below one.
   */
  public static Date[] getTimesBetween(int minutes, int minHour, int maxHour) {
    Date d1 = new Date();
    Date d2 = new Date();
    Date today = setTimeOfDay(d1, minHour, 0, 0);
    Date nextDay = setTimeOfDay(d2, maxHour, 0, 0);
    long minutesOfAllDay = (nextDay.getTime() - today.getTime()) / (1000L * 60 * minutes);
    int arrayLength = Integer.parseInt((minutesOfAllDay + "")) + 1;
    System.out.println(arrayLength);
    Date[] dates = new Date[arrayLength];
    Calendar date = Calendar.getInstance();
    date.setTime(today);
    Calendar c2 = Calendar.getInstance();
    c2.setTime(nextDay);
    for (int i = 0; i < dates.length; i++) {
      if (c2.compareTo(date) == 1 || c2.compareTo(date) == 0) {
        dates[i] = date.getTime();
      }
      date.add(Calendar.MINUTE, minutes);
    }
    return dates;
  }

  /**
   * Changes the given Date in place through the deprecated setters, and returns that same
   * instance. Milliseconds are left unchanged.
   */
  public static Date setTimeOfDay(Date targetDay, int hour, int minute, int secondTime) {
    targetDay.setHours(hour);
    targetDay.setMinutes(minute);
    targetDay.setSeconds(secondTime);
    return targetDay;
  }
}
