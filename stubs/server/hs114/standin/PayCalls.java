package hs114.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * STAND-IN backend, paying an order, a monthly wage or a commission (issue 7): balance and pay-password state,
 * payment by balance with the pay password, cash (offline) requests, and pending third-party payments (UnionPay
 * tn, BestPay order parameters and its order.action check, WeChat prepay, Alipay order string). A third-party
 * payment only stays pending here: nothing marks it paid (the billing stand-ins answer unpaid).
 * Data: orders are core.orders (OrderModel fields plus "tel"; ordertype 2 to pay, 3 paid / to comment, 9 cash
 * payment requested); section "pay": wages (GongZiModel fields; ordertype 1 to pay, 2 paid, 3 cash requested),
 * commissions (YongjinModel fields plus "tel"), merchant settings (bestpay, alipay), payments (pending ones made here).
 * A request's Type is "" for an order, "1" for a wage, "2" for a commission. Vouchers are me.vouchers (price, isuse).
 */
class PayCalls {

	static void register(Backend b) {
		// 余额与是否设置了支付密码："余额,true|false"（账户页同一调用，未注册时才在此注册）
		if (!b.calls.containsKey("Users.aspx#60010")) {
			b.on("Users.aspx", "60010", r -> {
				JsonObject u = b.user(r.p("tel"));
				return u == null ? "" : money(u.get("balance").getAsDouble()) + "," + !Backend.str(u, "paypassword").isEmpty();
			});
		}
		// 支付状态：订单回 MessageModel（Messages = 订单状态），工资/佣金已付回 "1"
		b.on("ServerOrder.aspx", "60027", r -> {
			JsonObject item = item(b, r.p("Type"), r.p("id"));
			if (r.p("Type").isEmpty()) {
				return item == null ? Backend.mm("001", "", now()) : Backend.mm("000", Backend.str(item, "ordertype"), now());
			}
			return item != null && item.get("ordertype").getAsInt() == 2 ? "1" : "0";
		});
		// 线下（现金）付款申请：待付款的记为线下付款
		b.on("ServerOrder.aspx", "60023", r -> {
			JsonObject item = item(b, r.p("Type"), r.p("OrderID"));
			boolean order = r.p("Type").isEmpty();
			boolean ok = item != null && item.get("ordertype").getAsInt() == (order ? 2 : 1);
			if (ok) {
				item.addProperty("ordertype", order ? 9 : 3);
				item.addProperty("paytype", 1);
			}
			return order ? Backend.mm(ok ? "000" : "001", "", now()) : (ok ? "1" : "0");
		});
		// 余额支付：核对支付密码，扣余额（减去代金券），记为已付
		b.on("OffLinePay.aspx", "", r -> {
			String type = r.p("Type");
			JsonObject item = item(b, type, r.p("Orderid"));
			String tel = !r.p("tel").isEmpty() ? r.p("tel") : !r.p("").isEmpty() ? r.p("") : Backend.str(item, "tel");
			JsonObject u = b.user(tel);
			if (item == null || u == null || item.get("ordertype").getAsInt() != (type.isEmpty() ? 2 : 1)) {
				return Backend.mm("001", "订单不能支付", now());
			}
			if (Backend.str(u, "paypassword").isEmpty() || !Backend.str(u, "paypassword").equals(r.p("pass"))) {
				return Backend.mm("002", "支付密码错误", now());
			}
			JsonObject voucher = voucher(b, r.p("vid"), tel);
			double amount = amount(item, voucher);
			if (u.get("balance").getAsDouble() < amount) {
				return Backend.mm("003", "余额不足", now());
			}
			u.addProperty("balance", u.get("balance").getAsDouble() - amount);
			if (voucher != null) {
				voucher.addProperty("isuse", 1);
			}
			item.addProperty("ordertype", type.isEmpty() ? 3 : 2);
			item.addProperty("paytype", 6);
			item.addProperty("paytime", now());
			return Backend.mm("000", money(amount), now());
		});
		// 银联：登记待付款，回交易流水号 tn
		b.on("Upmp.aspx", "", r -> {
			JsonObject p = pending(b, r, "unionpay", r.p("DiscountPrice"));
			if (p == null) {
				return "";
			}
			String tn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%07d", p.get("id").getAsInt());
			p.addProperty("tn", tn);
			return tn;
		});
		// 翼支付：登记待付款，回下单参数（BestParamsModel）
		b.on("YPay.aspx", "", r -> {
			JsonObject p = pending(b, r, "bestpay", r.p("Discountid"));
			if (p == null) {
				return "";
			}
			JsonObject m = b.section("pay").getAsJsonObject("bestpay");
			Date now = new Date();
			String seq = "P" + p.get("id").getAsInt();
			p.addProperty("orderseq", seq);
			JsonObject a = new JsonObject();
			a.addProperty("MerchantPWD", Backend.str(m, "merchantpwd"));
			a.addProperty("MerchantID", Backend.str(m, "merchantid"));
			a.addProperty("CustomerID", Backend.str(p, "tel"));
			a.addProperty("SubMerchantID", Backend.str(m, "submerchantid"));
			a.addProperty("ProductID", Backend.str(m, "productid"));
			a.addProperty("ProductDes", Backend.str(p, "subject"));
			a.addProperty("ProductAmount", Backend.str(p, "amount"));
			a.addProperty("OrderReqtrnSeq", seq + "R");
			a.addProperty("OrderSeq", seq);
			a.addProperty("Attach", Backend.str(p, "type"));
			a.addProperty("AttachAmount", "0.00");
			a.addProperty("OrderAmount", Backend.str(p, "amount"));
			a.addProperty("OrderTime", new SimpleDateFormat("yyyyMMddHHmmss").format(now));
			a.addProperty("OrderValidityTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now.getTime() + 1800000L)));
			a.addProperty("BackMerchantUrl", Backend.str(m, "backurl"));
			a.addProperty("Key", Backend.str(m, "key"));
			return a;
		});
		// 翼支付下单接口：订单支付的 ORDERSEQ（P…）在此核对 MAC；其他（充值）交给先注册的处理
		Backend.Call other = b.calls.get("order.action#");
		b.on("order.action", "", r -> {
			JsonObject p = Backend.find(b.list("pay", "payments"), "orderseq", r.p("ORDERSEQ"));
			if (p == null) {
				return other != null ? other.answer(r) : "01&订单不存在";
			}
			Map<String, String> sorted = new TreeMap<String, String>(r.form);
			sorted.remove("MAC");
			StringBuilder mac = new StringBuilder();
			for (Map.Entry<String, String> e : sorted.entrySet()) {
				mac.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
			mac.append("KEY=").append(Backend.str(b.section("pay").getAsJsonObject("bestpay"), "key"));
			return md5(mac.toString()).equals(r.p("MAC")) ? "00&" + r.p("ORDERSEQ") : "01&MAC错误";
		});
		// 微信：登记待付款，回 "prepayId,nonceStr,timestamp"
		b.on("WXPayV3.aspx", "", r -> {
			JsonObject p = pending(b, r, "wechat", r.p("Discountid"));
			if (p == null) {
				return "";
			}
			String prepay = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + p.get("id").getAsInt();
			p.addProperty("prepayid", prepay);
			return prepay + "," + UUID.randomUUID().toString().replace("-", "") + "," + System.currentTimeMillis() / 1000;
		});
		// 支付宝：登记待付款，回待签名的订单串
		b.on("PayTest.aspx", "", r -> {
			JsonObject p = pending(b, r, "alipay", r.p("Discountid"));
			if (p == null) {
				return "";
			}
			JsonObject m = b.section("pay").getAsJsonObject("alipay");
			String no = "A" + p.get("id").getAsInt();
			p.addProperty("tradeno", no);
			return "partner=\"" + Backend.str(m, "partner") + "\"&seller_id=\"" + Backend.str(m, "seller")
					+ "\"&out_trade_no=\"" + no + "\"&subject=\"" + Backend.str(p, "subject") + "\"&body=\""
					+ Backend.str(p, "subject") + "\"&total_fee=\"" + Backend.str(p, "amount") + "\"&notify_url=\""
					+ Backend.str(m, "notifyurl") + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\""
					+ "&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
		});
		// 月结订单的工资记录
		b.on("ServiceWage.aspx", "1004", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject w : Backend.where(b.list("pay", "wages"), "orderid", r.i("OrderId"))) {
				out.add(w);
			}
			return out;
		});
		// 该用户的佣金记录
		b.on("Commission.aspx", "20010", r -> {
			JsonArray out = new JsonArray();
			if (!r.p("Tel").isEmpty()) {
				for (JsonObject c : Backend.where(b.list("pay", "commissions"), "tel", r.p("Tel"))) {
					out.add(c);
				}
			}
			return out;
		});
	}

	/** the order (Type ""), wage ("1") or commission ("2") with this id, or null */
	static JsonObject item(Backend b, String type, String id) {
		if (type.isEmpty()) {
			return Backend.find(b.list("core", "orders"), "id", id);
		}
		return Backend.find(b.list("pay", "1".equals(type) ? "wages" : "commissions"), "id", id);
	}

	/** the user's unused voucher with this id, or null */
	static JsonObject voucher(Backend b, String id, String tel) {
		JsonObject v = id.isEmpty() || "0".equals(id) ? null : Backend.find(b.list("me", "vouchers"), "id", id);
		return v != null && Backend.str(v, "isuse").equals("0") && Backend.str(v, "tel").equals(tel) ? v : null;
	}

	/** the price less the voucher, never below zero */
	static double amount(JsonObject item, JsonObject voucher) {
		double price = item.get("price").getAsDouble();
		return Math.max(0, price - (voucher == null ? 0 : voucher.get("price").getAsDouble()));
	}

	/** records a pending third-party payment of an item still to pay; null when there is nothing to pay */
	static JsonObject pending(Backend b, Backend.Req r, String method, String voucherId) {
		String type = r.p("Type");
		JsonObject item = item(b, type, r.p("Orderid"));
		if (item == null || item.get("ordertype").getAsInt() != (type.isEmpty() ? 2 : 1)) {
			return null;
		}
		String tel = Backend.str(item, "tel");
		JsonArray payments = b.list("pay", "payments");
		JsonObject p = new JsonObject();
		p.addProperty("id", Backend.nextId(payments));
		p.addProperty("method", method);
		p.addProperty("type", type);
		p.addProperty("orderid", Backend.str(item, "id"));
		p.addProperty("tel", tel);
		p.addProperty("subject", type.isEmpty() ? Backend.str(item, "expansion3") : "1".equals(type) ? "工资" : "佣金");
		p.addProperty("amount", String.format("%.2f", amount(item, voucher(b, voucherId, tel))));
		p.addProperty("voucher", voucherId);
		p.addProperty("state", "pending");
		p.addProperty("time", now());
		payments.add(p);
		return p;
	}

	static String now() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
	}

	static String money(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
	}

	static String md5(String s) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes())) {
			sb.append(String.format("%02X", x));
		}
		return sb.toString();
	}
}
