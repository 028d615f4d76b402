package hs114.standin;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * STAND-IN for BestPay's order server (issue 7), reached at the host the server setting names: PayRequester posts
 * the BestPay order parameters that YPay.aspx / TopUpYPay.aspx handed out (OrderCalls.bestPay), without KEY, plus
 * MAC = MD5 of "k=v&..." in key order + "KEY=<merchant key>". The order is accepted ("00&ORDERSEQ") when the MAC
 * is right and ORDERSEQ names an order or a top-up of this backend; otherwise "01&reason". Accepting only lets
 * the app hand over to the BestPay stand-in, which answers unpaid: nothing is marked paid here.
 */
class PayCalls {

	static void register(Backend b) {
		b.on("order.action", "", r -> {
			String seq = r.p("ORDERSEQ");
			JsonObject merchant = OrderCalls.bestPay(seq, "0", "");
			if (seq.isEmpty() || (OrderCalls.order(b, seq) == null && Backend.find(b.list("me", "topups"), "ordernum", seq) == null)) {
				return "01&订单不存在";
			}
			if (!Backend.str(merchant, "MerchantID").equals(r.p("MERCHANTID"))) {
				return "01&商户号错误";
			}
			Map<String, String> sorted = new TreeMap<String, String>(r.form);
			sorted.remove("MAC");
			StringBuilder mac = new StringBuilder();
			for (Map.Entry<String, String> e : sorted.entrySet()) {
				mac.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
			mac.append("KEY=").append(Backend.str(merchant, "Key"));
			return md5(mac.toString()).equals(r.p("MAC")) ? "00&" + seq : "01&MAC错误";
		});
	}

	static String md5(String s) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes())) {
			sb.append(String.format("%02X", x));
		}
		return sb.toString();
	}
}
