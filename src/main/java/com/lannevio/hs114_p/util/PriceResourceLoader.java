/*
 * Collects into map every string resource whose name contains "price" followed by itemCode, found
 * through reflection over the generated R.string fields.
 */
package com.lannevio.hs114_p.util;

import android.content.res.Resources;

import com.lannevio.hs114_p.R;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * 服务价格资源加载器
 */
public class PriceResourceLoader {
	
	public static void loadPriceStrings(String itemCode, Map<String, String> map, Resources res) {
		String pattern = "price" + itemCode;

		try {
			
			Field[] fields = R.string.class.getDeclaredFields();
			for (Field f : fields) {
				String key = f.getName();
				
				// The check uses contains, not startsWith, and the stored key drops the first five
				// characters: resource price12_a is stored as 12_a. An itemCode of 1 also matches
				// price12_a.
				if (key.contains(pattern)) {
					// The fields are static, so the object passed to getInt is ignored; the int
					// read is the resource id.
					int resId = f.getInt(R.string.class);
					String value = res.getString(resId);
					map.put(key.substring(5), value);
				}
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	
}
