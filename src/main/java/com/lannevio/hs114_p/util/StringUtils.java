/*
 * Small string helpers: an order code built from the clock, concatenation that skips nulls, blank
 * and phone checks, and the installed version name.
 */
package com.lannevio.hs114_p.util;

import android.content.pm.PackageManager;
import android.util.Log;

import com.lannevio.hs114_p.HS114_PApplication;

/**
 * 字符串工具类
 *
 */
public class StringUtils {
	
	/**
	 * 生成时间戳形式的订单号
	 * @return 以DD为开头的时间戳
	 */
	public static String generateOrderCode() {
		
		// The code is DD followed by the epoch milliseconds, so two calls within the same
		// millisecond produce the same code.
		String orderCode = new StringBuilder("DD").append(System.currentTimeMillis()).toString();
		
		Log.v("OrderCode", orderCode);
		
		return orderCode;
	}
	
	/**
	 * Null entries are skipped instead of becoming the text "null"; calling with no arguments
	 * gives an empty string.
	 */
	public static String concatNonNull(String... strings) {
		StringBuffer buff = new StringBuffer();
		for (int i = 0; i < strings.length; i++) {
			if (strings[i] != null) {
				buff.append(strings[i]);
			}
		}
		return buff.toString();
	}
	
	public static boolean isBlank(String s) {
		return s == null || s.trim().equals("");
	}
	
	/**
	 * 判断是否是合法的手机号
	 * @param s 字符串
	 * @return
	 */
	public static boolean isValidPhone(String s) {
		// Checks only that the text is not blank and has exactly 11 characters; letters and spaces
		// are not rejected, so callers trim first, as AuthHelper does.
		return !isBlank(s) && s.length() == 11;
	}
	
	/**
	 * 获得应用程序的版本号。
	 * @return
	 */
	public static String getAppVersionName() {
		// Falls back to "0" when the package lookup fails.
		String versionName = "0";
		
		try {
			versionName = HS114_PApplication.getInstance().getPackageManager()
					.getPackageInfo(HS114_PApplication.getInstance().getPackageName(), 0)
					.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.logException(e);
		}
		
		return versionName;
	}
}
