// Stand-in for the BestPay (翼支付) plugin's com.bestpay.plugin.Plugin (billing; no registry serves
// the plugin and the payment service is not here). pay() answers UNPAID: like the plugin's screen
// closing, it hands the calling activity onActivityResult(1000, RESULT_CANCELED, data) on the main
// thread, data extra "result" = "cancel". Only a test's own call to setNextResult("success") may make
// the next payment answer RESULT_OK / "success"; nothing in the app calls it.
package com.bestpay.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

public class Plugin {

	private static volatile String nextResult;

	/** For tests only: the result the next payment answers (one payment). */
	public static void setNextResult(String result) {
		nextResult = result;
	}

	/**
	 * The order params are ignored in this stub, unlike the BestPay plugin, which sends them to
	 * the payment service.
	 */
	public static void pay(final Activity activity, Hashtable<String, String> params) {
		String result = nextResult;
		nextResult = null;
		if (result == null) {
			result = "cancel";
		}
		final Intent data = new Intent().putExtra("result", result);
		final int resultCode = "success".equals(result) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
					m.setAccessible(true);
					m.invoke(activity, 1000, resultCode, data);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
