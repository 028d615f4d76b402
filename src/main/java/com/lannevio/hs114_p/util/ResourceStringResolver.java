/*
 * Resolves program codes to display text by looking up string resources named "code" followed by
 * the code, through reflection on R.string.
 */
package com.lannevio.hs114_p.util;

import android.content.res.Resources;

import com.lannevio.hs114_p.R;

import java.lang.reflect.Field;

/**
 * 创建程序指定代码对应资源文字内容的工具类
 */
public class ResourceStringResolver {
	
	/**
	 * 从指定的资源中取得指定资源代码对应的文字。
	 * @param code 资源代码
	 * @return 
	 */
	public static String getCodeString(String code, Resources res) {
		
		StringBuffer buff = new StringBuffer();
		buff.append("code").append(code);

		String resString;
		// A code longer than two characters is treated as a child of its first two characters:
		// code 0102 gives the text of code01, a dash, then the text of code0102. A missing
		// resource shows up as the text null.
		if (buff.length() > 6) {
			String subString = getStringResourceByName(buff.toString(), res);
			String greaterString = getStringResourceByName(buff.substring(0, 6), res);
			
			resString = greaterString + "-" + subString;
			
		} else {
			resString = getStringResourceByName(buff.toString(), res);
		}
		
		return resString;
	}
	
	/**
	 * Returns null, after printing the stack trace, when no field of that name exists or the id
	 * has no string.
	 */
	public static String getStringResourceByName(String key, Resources res) {
		String strValue = null;
		
		try {
			Field field = R.string.class.getDeclaredField(key);
			int index = field.getInt(R.string.class);
			strValue = res.getString(index);
			
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		
		return strValue;
	}
	
}
