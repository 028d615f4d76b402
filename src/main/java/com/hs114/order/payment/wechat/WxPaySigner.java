/*
 * Parameters are joined in the order the list gives them, without sorting, so the signature
 * depends on the caller's ordering: a=1 then b=2 gives a=1&b=2&key= followed by the configured
 * key. A NoSuchAlgorithmException from Md5Util becomes an IllegalStateException.
 */
package com.hs114.order.payment.wechat;

import java.util.List;

import org.apache.http.NameValuePair;

import com.hs114.order.payment.Md5Util;

/**
 * 微信支付签名：参数按 k=v&... 连接，末尾加 key=商户 API 密钥（设置 hs114.wxpay.key），取 MD5 大写十六进制。
 */
public class WxPaySigner {

	public static String sign(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		for (NameValuePair p : params) {
			sb.append(p.getName()).append('=').append(p.getValue()).append('&');
		}
		sb.append("key=").append(System.getProperty("hs114.wxpay.key", ""));
		try {
			return Md5Util.md5(sb.toString());
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
