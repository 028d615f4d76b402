/*
 * Collects payment order fields into a Hashtable under fixed uppercase keys, either from a
 * BestParamsModel or from sixteen separate strings. Besides the caller's values it adds a fixed
 * currency, an empty DIVDETAILS entry and the device's local IP.
 */
package com.hs114.order.payment;

import android.annotation.SuppressLint;

import com.lannevio.hs114_p.model.BestParamsModel;
import com.lannevio.hs114_p.util.LocalIpFinder;

import java.util.Hashtable;

@SuppressLint("SimpleDateFormat")
public class PaymentParams {

	/**
	 * Passes the model's getters by position. All sixteen parameters are Strings, so a swapped
	 * position still compiles but files a value under the wrong key.
	 */
	public static Hashtable<String, String> buildParams(BestParamsModel params) {
		return buildParams(params.getMerchantID(), params.getSubMerchantID(),
				params.getMerchantPWD(), params.getOrderSeq(),
				params.getOrderReqtrnSeq(), params.getOrderAmount(),
				params.getProductAmount(), params.getAttachAmount(),
				params.getOrderTime(), params.getOrderValidityTime(),
				params.getProductDes(), params.getCustomerID(),
				params.getBackMerchantUrl(), params.getAttach(),
				params.getProductID(), params.getKey());
	}

	/**
	 * Hashtable rejects null values, so each argument, and the IP returned by LocalIpFinder, must
	 * be non-null or put throws NullPointerException.
	 */
	public static Hashtable<String, String> buildParams(String merchantID,
			String subMerchantID, String merchantPWD, String orderSeq,
			String orderReqtrnSeq, String orderAmount, String productAmount,
			String attachAmount, String orderTime, String orderValidityTime,
			String productDes, String customerID, String backMerchantUrl,
			String attach, String productId, String key) {

		// 封装参数用
		Hashtable<String, String> params = new Hashtable<String, String>();

		// 设置商户号
		params.put("MERCHANTID", merchantID);

		// 设置子账户号
		params.put("SUBMERCHANTID", subMerchantID);

		// 设置商户密码
		params.put("MERCHANTPWD", merchantPWD);

		// 设置订单号
		params.put("ORDERSEQ", orderSeq);

		// 设置订单总金额
		params.put("ORDERAMOUNT", orderAmount);

		// 设置外部请求号
		params.put("ORDERREQTRANSEQ", orderReqtrnSeq);

		// 设置商品金额
		params.put("PRODUCTAMOUNT", productAmount);

		// 设置附加金额
		params.put("ATTACHAMOUNT", attachAmount);

		// 设置订单请求时间
		params.put("ORDERTIME", orderTime);
		// 设置订单有效期
		params.put("ORDERVALIDITYTIME", orderValidityTime);

		// 设置商品Des
		params.put("PRODUCTDESC", productDes);

		// 设置客户号
		params.put("CUSTOMERID", customerID);

		// 设置币种
		params.put("CURTYPE", "RMB");

		// 获取本机ip
		String ip = LocalIpFinder.getLocalIpAddress();

		// 设置ip
		params.put("USERIP", ip);

		// 后台通知地址
		params.put("BACKMERCHANTURL", backMerchantUrl);

		// 设置附加字段
		params.put("ATTACH", attach);

		// 设置产品id
		params.put("PRODUCTID", productId);

		// 设置分账信息
		params.put("DIVDETAILS", "");

		params.put("KEY", key);

		// The table holds 19 entries. Hashtable's iteration order is unspecified, so it gives no
		// field order to rely on.
		return params;
	}
}
