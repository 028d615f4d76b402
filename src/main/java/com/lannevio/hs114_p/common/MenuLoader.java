/*
 * Builds a three-level service menu tree from string-array resources. The resources are found at
 * run time by reflection on names made from a prefix plus a code. Each level reads four parallel
 * arrays (title, code, description, price) and turns entry i into one MenuModel. Second-level
 * items also carry their third-level children. A missing resource gives an empty list, not an
 * error.
 */
package com.lannevio.hs114_p.common;

import android.content.res.Resources;
import android.util.Log;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.MenuModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MenuLoader {
	/**
	 * First-level codes: index i pairs with menuTitles[i], so both must keep the same order.
	 */
	private static final String[] menuCodes = { "90", "a0", "b0", "c0", "d0",
			"e0", "f0", "g0", "h0" };
	/**
	 * Loaded when the class is first used, so the application instance must already exist by then.
	 */
	private static final String[] menuTitles = HS114_PApplication.getInstance()
			.getResources().getStringArray(R.array.menu_first_title);

	public static List<MenuModel> menus = new ArrayList<MenuModel>();

	/**
	 * For "a0" this reads title_menu_second_a0, code_menu_second_a0, des_menu_second_a0 and
	 * price_menu_second_a0. The title array's length drives the loop, so the other three arrays
	 * must be at least as long.
	 */
	public static List<MenuModel> getSecondMenus(String firstCode) {
		List<MenuModel> list = new ArrayList<MenuModel>();

		String title = "title_menu_second_" + firstCode;
		String code = "code_menu_second_" + firstCode;
		String des = "des_menu_second_" + firstCode;
		String price = "price_menu_second_" + firstCode;
		String[] titleCodes = getResourceArray(title);
		String[] firstCodes = getResourceArray(code);
		String[] descriptions = getResourceArray(des);
		String[] priceCodes = getResourceArray(price);
		// A code with no title array yields an empty list.
		if (titleCodes == null)
			return list;
		for (int i = 0; i < titleCodes.length; i++) {
			MenuModel model = new MenuModel();
			model.setmCode(firstCodes[i]);
			model.setmDescription(descriptions[i]);
			model.setmTitle(titleCodes[i]);
			model.setPrice(priceCodes[i]);
			model.setmResID(getImageResId(firstCodes[i]));
			// The third level is keyed by this item's description string, not by its code.
			model.setMenus(getThreeMenus(descriptions[i]));
			list.add(model);
		}
		return list;
	}

	public static List<MenuModel> getThreeMenus(String secondCode) {
		List<MenuModel> list = new ArrayList<MenuModel>();
		String title = "title_menu_three_" + secondCode;
		String code = "code_menu_three_" + secondCode;
		String des = "des_menu_three_" + secondCode;
		String price = "price_menu_three_" + secondCode;
		String[] titleCodes = getResourceArray(title);
		String[] firstCodes = getResourceArray(code);
		String[] descriptions = getResourceArray(des);
		String[] priceCodes = getResourceArray(price);
		if (titleCodes == null)
			return list;

		for (int i = 0; i < titleCodes.length; i++) {
			MenuModel model = new MenuModel();
			model.setmCode(firstCodes[i]);
			model.setmDescription(descriptions[i]);
			model.setmTitle(titleCodes[i]);
			model.setPrice(priceCodes[i]);
			model.setmResID(getImageResId(firstCodes[i]));
			list.add(model);
		}
		return list;
	}

	// 根据code，获取menumodel
	public static MenuModel getMenuByCode(String code) {
		// Linear search, so code must be one of menuCodes: "b0" stops at i = 2 and takes
		// menuTitles[2]. The bound uses menuTitles.length, so menuTitles may not be longer than
		// menuCodes.
		int i = 0;
		while (i < menuTitles.length && !menuCodes[i].equals(code))
			i++;

		MenuModel model = new MenuModel();
		model.setmCode(code);
		model.setmTitle(menuTitles[i]);
		model.setMenus(getSecondMenus(code));
		model.setMenus(getSecondMenus(code));
		return model;
	}

	/**
	 * Resolves the drawable ic_code_<code> by reflection and returns its id, or -1 when no such
	 * field exists; the result is logged either way.
	 */
	private static int getImageResId(String code) {
		int resId = -1;
		try {
			Field field = R.drawable.class
					.getDeclaredField("ic_code_" + code);
			resId = field.getInt(R.drawable.class);
		} catch (NoSuchFieldException e) {
		} catch (IllegalAccessException e) {
		}catch(IllegalArgumentException e){
		 	
		}
		Log.e("imgcode:imgid", "ic_code_"+code+":"+resId);
		return resId;
	}

	/**
	 * Resolves a string-array resource by its field name. Any lookup failure returns null, which
	 * callers treat as no menu at that level.
	 */
	private static String[] getResourceArray(String title) {
		String[] arr = null;
		try {
			Field field = R.array.class.getField(title);
			arr = HS114_PApplication.getInstance().getResources()
					.getStringArray(field.getInt(R.array.class));
		} catch (NoSuchFieldException e) {
		} catch (Resources.NotFoundException e) {
		} catch (IllegalAccessException e) {
		} catch (IllegalArgumentException e) {
		}
		return arr;
	}
}
