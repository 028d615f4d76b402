/*
 * Walks the parameters in sorted key order: every entry except KEY is sent, and the MAC input ends
 * with KEY. For example, {B=2, A=1, KEY=k} gives the MAC input A=1&B=2&KEY=k. Any exception is
 * logged and yields null.
 */
package com.hs114.order.payment;

import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

import com.lannevio.hs114_p.util.HttpClient;
import com.lannevio.hs114_p.util.LogUtil;

/**
 * 翼支付下单：把支付参数（不含 KEY）连同 MAC（参数加 KEY 的 MD5）提交到翼支付下单接口，返回应答串（"00&…" 为成功），失败返回 null。
 */
public class PayRequester {

	static final String ORDER_URL = "http://webpaywg.bestpay.com.cn/order.action";

	public static String request(Hashtable params) {
		try {
			Map<String, Object> fields = new TreeMap<String, Object>();
			StringBuilder mac = new StringBuilder();
			// Sorting needs mutually comparable keys, and the cast below needs them to be Strings.
			for (Object key : new TreeMap<Object, Object>(params).keySet()) {
				if (!"KEY".equals(key)) {
					fields.put((String) key, params.get(key));
					mac.append(key).append('=').append(params.get(key)).append('&');
				}
			}
			mac.append("KEY=").append(params.get("KEY"));
			fields.put("MAC", Md5Util.md5(mac.toString()));
			return HttpClient.post(ORDER_URL, fields);
		} catch (Exception e) {
			LogUtil.logError(e.toString());
			return null;
		}
	}
}
