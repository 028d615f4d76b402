/*
 * Gives access to three private SharedPreferences files of the application. It also stores the
 * signed-in phone number under correntUserTel in the vars file, the same key that
 * AuthHelper.isLoggedIn and SwitchAccountListener use.
 */
package com.lannevio.hs114_p.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.lannevio.hs114_p.HS114_PApplication;

/**
 * 首选项配置助手
 *
 */
public class PreferencesHelper {
	@SuppressLint("SdCardPath")
	private static final String sharedPrefsDir = "/data/data/"
			+ HS114_PApplication.getInstance().getPackageName().toString() + "/shared_prefs";

	public static SharedPreferences getVarsPrefs() {
		return HS114_PApplication.getInstance().getSharedPreferences(
				"com.hs114.vars", Context.MODE_PRIVATE);
	}
	
	/**
	 * If no phone is stored yet (missing or blank), u is saved at once. Otherwise the user is
	 * asked with a dialog, and the value changes only when they confirm through
	 * SwitchAccountListener. context must be able to host a dialog, such as an Activity.
	 */
	public static void saveCurrentUserTel(String u, Context context) {
		if (getVarsPrefs().getString("correntUserTel", "").trim().equals("")) {
			// commit writes synchronously and blocks until the file is saved.
			getVarsPrefs().edit().putString("correntUserTel", u).commit();
			
		} else {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("提示：").setMessage("是否要切换账号？")
					.setPositiveButton("确定", new SwitchAccountListener(u))
					.setNegativeButton("取消", new NoOpClickListener()).show();
		}
	}
	
	public static SharedPreferences getAddressPrefs() {
		return HS114_PApplication.getInstance().getSharedPreferences(
				"com.hs114.address", Context.MODE_PRIVATE);
	}
	
	public static SharedPreferences getOrderPrefs() {
		return HS114_PApplication.getInstance().getSharedPreferences(
				"com.hs114.order", Context.MODE_PRIVATE);
	}
}
