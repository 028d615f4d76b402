/*
 * Helpers for national ID numbers: masking the middle digits and deriving an age from the birth
 * year found in characters 6–9.
 */
package com.lannevio.hs114_p.util;

import android.annotation.SuppressLint;

import java.util.Calendar;

@SuppressLint("SimpleDateFormat")
public class IdCardUtil {
	/**
	 * 将身份证号码第4至15位替换为*号
	 * @param id_card 身份证号码
	 * @return 返回身份证号码掩码后的字符窜
	 */
	public static String maskIdCard(String id_card){
		StringBuffer sb = new StringBuffer(id_card);
		// Eleven asterisks replace twelve characters, so an 18-character number comes back 17
		// characters long. Input shorter than 4 characters throws.
		sb.replace(3, 15, "***********");
		return sb.toString();
	}
	
	public static String getAgeLabel(String id_card){
		String idCard = id_card.trim();
		String ageLabel = "";
		// Only numbers of 18 or more characters are read. Shorter ones give an empty string. The
		// age is the year difference only, ignoring month and day. Non-digits in the year throw
		// NumberFormatException.
		if (idCard.length() >= 18) {
			int year = Integer.valueOf(idCard.substring(6, 10));
			int age = Calendar.getInstance().get(Calendar.YEAR) - year;
			ageLabel = "年龄:" + age;
		}
		return ageLabel;
	}
	
	
	public static String getAge(String id_card){
		String idCard = id_card.trim();
		String age_itcard = "";
		if (idCard.length() >= 18) {
			// Same year-difference rule as getAgeLabel, returned as a bare number.
			int year = Integer.valueOf(idCard.substring(6, 10));
			int age = Calendar.getInstance().get(Calendar.YEAR) - year;
			age_itcard = String.valueOf(age);
		}
		return age_itcard ;
	}
	
	
}
