/*
 * Each field comes from the ;-separated segment that starts with its name followed by ={ and ends
 * with }; the wrapper is removed, and a missing segment or null input leaves the field null.
 */
package com.hs114.order.payment.alipay;

/**
 * 支付宝返回串 resultStatus={..};memo={..};result={..} 的解析结果。
 */
public class PayResult {
	public final String resultStatus;
	public final String memo;
	public final String result;

	public PayResult(String rawResult) {
		resultStatus = value(rawResult, "resultStatus");
		memo = value(rawResult, "memo");
		result = value(rawResult, "result");
	}

	private static String value(String raw, String key) {
		if (raw == null) {
			return null;
		}
		for (String part : raw.split(";")) {
			if (part.startsWith(key + "={") && part.endsWith("}")) {
				// Example: the part memo={ok} with key memo gives substring(6, 8), which is ok.
				return part.substring(key.length() + 2, part.length() - 1);
			}
		}
		return null;
	}
}
