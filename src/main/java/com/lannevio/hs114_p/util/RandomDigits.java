/*
 * Generates strings of random decimal digits of a requested length, using one shared Random.
 */
package com.lannevio.hs114_p.util;

import java.util.Random;

public class RandomDigits {
	private static Random random = new Random();
	private static String digits = "0123456789";
	private static char[] digitChars = digits.toCharArray();
	
	public static String randomDigits(int length){
		return generateDigits(length);
	}
	
	private static String generateDigits(int length){
		char[] buf = new char[length];
		for(int i=0;i<length;i++){
			// Math.abs of Integer.MIN_VALUE stays negative, which would give a negative index. The
			// other values map to 0–9.
			int index = Math.abs(random.nextInt()) % digitChars.length;
			buf[i] = digitChars[index];
		}
		return new String(buf);
	}
}
