// Stand-in for the UnionPay plugin's com.unionpay.UPPayAssistEx (billing; no registry serves the
// plugin and the bank is not here). The plugin counts as installed: startPay returns 0 and, like the
// plugin's screen closing, hands the calling activity onActivityResult(10, ..., data) on the main
// thread with data extra "pay_result" = "cancel" (UNPAID), or "fail" when there is no order number.
// Only a test's own call to setNextResult may make the next payment answer otherwise ("success");
// nothing in the app calls it.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UPPayAssistEx {

	private static volatile String nextResult;

	/** For tests only: the pay_result the next payment answers (one payment). */
	public static void setNextResult(String payResult) {
		nextResult = payResult;
	}

	/**
	 * No plugin screen ever opens, and spId, sysProvider and mode are ignored, whereas the real
	 * plugin uses mode to choose its test or production environment.
	 */
	public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
		String result = nextResult;
		nextResult = null;
		if (tn == null || tn.trim().length() == 0) {
			result = "fail";
		} else if (result == null) {
			result = "cancel";
		}
		if (context instanceof Activity) {
			Intent data = new Intent().putExtra("pay_result", result);
			deliver((Activity) context, 10, "success".equals(result) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
		}
		return 0;
	}

	/** The stand-in plugin is built in: there is nothing to install. */
	public static boolean installUPPayPlugin(Context context) {
		return true;
	}

	static void deliver(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
					m.setAccessible(true);
					m.invoke(activity, requestCode, resultCode, data);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
