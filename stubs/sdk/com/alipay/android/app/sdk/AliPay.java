// Stand-in for the Alipay SDK's com.alipay.android.app.sdk.AliPay (billing; no registry serves the
// SDK and Alipay itself is not here). pay() answers UNPAID, in Alipay's result form:
// resultStatus={6001} (the user left the payment). Only a test's own call to setNextResult may make
// the next pay() answer another status (e.g. "9000", paid); nothing in the app calls it.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

	private static volatile String nextStatus;

	/**
	 * The activity and handler are ignored in this stub, unlike the Alipay SDK, which uses the
	 * activity to show its payment screens.
	 */
	public AliPay(Activity activity, Handler handler) {
	}

	/** For tests only: the resultStatus the next pay() answers (one payment). */
	public static void setNextResult(String resultStatus) {
		nextStatus = resultStatus;
	}

	/** Blocking, called on a worker thread; returns Alipay's result string. */
	public String pay(String orderInfo) {
		String status = nextStatus;
		nextStatus = null;
		if (status == null) {
			return "resultStatus={6001};memo={用户中途取消};result={}";
		}
		return "resultStatus={" + status + "};memo={};result={" + ("9000".equals(status) ? orderInfo : "") + "}";
	}
}
