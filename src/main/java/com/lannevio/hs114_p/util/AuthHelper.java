/*
 * Static helpers for the sign-in and contact screens. sendVerificationCode checks a phone number,
 * makes a four-digit code, starts a countdown thread that reports to the caller's Handler, and
 * hands an HTTP request task to the activity. The two dialog helpers build a ConfirmDialog whose
 * buttons are wired to listeners that either place a call or dismiss the dialog. isLoggedIn reads
 * the stored user phone from the vars preferences.
 */
package com.lannevio.hs114_p.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;

import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.widget.ConfirmDialog;

public class AuthHelper {
	
	/**
	 * Returns the generated code so the caller can compare it later with what the user types.
	 * Returns null, after posting a toast, when the number fails validation. tel must not be null
	 * because trim is called on it.
	 */
	public static String sendVerificationCode(String tel, Handler handler, BaseActivity activity) {
		String verCode = null;
		
		if (StringUtils.isValidPhone(tel.trim())) {
			verCode = RandomDigits.randomDigits(4);
			
			Bundle settings = new Bundle();
			settings.putCharSequence("tel", tel.trim());
			settings.putCharSequence("code", verCode);
			
			// The countdown runs on its own thread so that its one-second sleeps never block the
			// UI thread; it reports back only through handler.
			final CodeCountdownTask runnable = new CodeCountdownTask(true, handler);
			
			final Thread t = new Thread(runnable);
			
			t.start();
			
			final VerificationCodeRequest httpRequestTask = new VerificationCodeRequest(settings, true,
					"http://203.0.113.10:8099/VerificationCode.aspx");
			
			activity.executeTask(httpRequestTask);
			
		} else {
			DisplayUtils.showToast("您输入的手机号不合法！！");
		}
		
		return verCode;
	}

	/**
	 * Both dialog helpers show their dialog under the same fragment tag, call-dialog.
	 */
	public static void showCallServiceDialog(Context context, FragmentManager manager) {
		ConfirmDialog confirmDialog = new ConfirmDialog();
		confirmDialog.setPositiveButton("确定", new CallConfirmListener(context, confirmDialog));
		confirmDialog.setNegativeButton("取消", new DismissDialogListener(confirmDialog));
		confirmDialog.setMessage("是否联系客服？");
		confirmDialog.show(manager, "call-dialog");
	}
	
	public static void showCallDialog(Context context, FragmentManager manager, String phoneNumber, String text) {
		ConfirmDialog confirmDialog = new ConfirmDialog();
		confirmDialog.setPositiveButton("确定", new CallNumberListener(phoneNumber, context, confirmDialog));
		confirmDialog.setNegativeButton("取消", new CancelDialogListener(confirmDialog));
		confirmDialog.setMessage(text);
		confirmDialog.show(manager, "call-dialog");
	}

	/**
	 * Logged in means the phone stored under correntUserTel is non-empty; a missing key reads as
	 * the empty default and so counts as logged out.
	 */
	public static boolean isLoggedIn() {
		String tel = PreferencesHelper
				.getVarsPrefs()
				.getString(
						"correntUserTel",
						"");
		return !tel.equals("");
	}
	
}
