/*
 * signWithDefaultKey is the single entry point: it fetches the cached key, signs the UTF-8 bytes
 * of the order text, and returns the text with the signature fields appended. Any checked failure
 * becomes an IllegalStateException.
 */
package com.hs114.order.crypto;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import android.util.Base64;

/**
 * 支付宝订单签名：用商户私钥（RSA，SHA1withRSA）对订单串签名，再附上 sign 与 sign_type。
 * 默认私钥取自设置 hs114.alipay.key（PKCS8，Base64）；未设置时本进程生成一把临时密钥。
 */
public class OrderSigner {

	private static PrivateKey defaultKey;

	/**
	 * synchronized so that concurrent first calls build only one key; after that the cached key is
	 * returned, and later changes to the property have no effect.
	 */
	private static synchronized PrivateKey defaultKey() throws Exception {
		if (defaultKey == null) {
			String key = System.getProperty("hs114.alipay.key");
			if (key != null) {
				defaultKey = KeyFactory.getInstance("RSA").generatePrivate(
						new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
			} else {
				KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
				gen.initialize(1024);
				defaultKey = gen.generateKeyPair().getPrivate();
			}
		}
		return defaultKey;
	}

	public static String signWithDefaultKey(String orderInfo) {
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(defaultKey());
			signature.update(orderInfo.getBytes("UTF-8"));
			String sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
			// Base64 output can contain +, / and =, so it is URL-encoded before being quoted into
			// the string.
			return orderInfo + "&sign=\"" + URLEncoder.encode(sign, "UTF-8") + "\"&sign_type=\"RSA\"";
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
