/*
 * Registers handlers on a Backend, each keyed by a page name and a call code, that read and change
 * JSON lists in the shared "core", "me" and "order" sections, and answer with result codes or
 * JSON. Top-ups are stored unpaid. Only confirmTopUp later marks the user's latest one paid and
 * adds its price plus the give bonus to the balance. For example, a price of 100 with packages
 * {50, give 5} and {100, give 20} adds 120.
 */
package hs114.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * STAND-IN backend, the Me tab's calls: login and registration with the codes VerificationCode.aspx
 * recorded, the new user's gift vouchers, the avatar upload, collected service people, feedback, vouchers, the
 * purse (balance, trades, top-ups through the billing channels, which stay unpaid until confirmTopUp), the pay
 * and login passwords and a new phone. Users are core.users; data section "me": vouchers (VoucherModel plus
 * telephone), collects {id, tel, serviceid}, trades (TradeModel plus tel), topups (TopRecord plus tel, paid),
 * packages {price, give} (top-up bonus), gift (the vouchers a new user gets), opinions.
 */
class MeCalls {

	static void register(Backend b) {
		// 登录：该手机号已注册且收到过验证码
		b.on("Users.aspx", "60002", r -> {
			JsonObject u = b.user(r.p("LoginPhone"));
			if (u == null || CoreCalls.issuedCode(b, r.p("LoginPhone")).isEmpty()) {
				return Backend.mm("001", "", "");
			}
			return Backend.mm("000", Backend.str(u, "avatar"), "");
		});
		// 注册：000 成功 / 001 邀请码不存在 / 002 用户已存在 / 003 未发验证码
		b.on("Users.aspx", "60001", r -> {
			String tel = r.p("LoginPhone"), invite = r.p("InviteCode").trim();
			JsonArray users = b.list("core", "users");
			if (b.user(tel) != null) {
				return Backend.mm("002", "", "");
			}
			JsonObject inviter = invite.isEmpty() ? null : Backend.find(users, "invitecode", invite);
			if (!invite.isEmpty() && inviter == null) {
				return Backend.mm("001", "", "");
			}
			if (CoreCalls.issuedCode(b, tel).isEmpty()) {
				return Backend.mm("003", "", "");
			}
			JsonObject u = new JsonObject();
			u.addProperty("tel", tel);
			u.addProperty("password", "");
			u.addProperty("paypassword", "");
			u.addProperty("balance", 0.0);
			u.addProperty("avatar", Backend.str(b.section("core"), "defaultAvatar"));
			u.addProperty("invitecode", "A" + (10000 + users.size() + 1));
			u.addProperty("invitedby", invite);
			users.add(u);
			JsonArray vouchers = b.list("me", "vouchers");
			for (com.google.gson.JsonElement g : b.list("me", "gift")) { // 新用户礼包
				JsonObject v = g.getAsJsonObject().deepCopy();
				v.addProperty("id", Backend.nextId(vouchers));
				v.addProperty("telephone", tel);
				v.addProperty("addtime", OrderCalls.now());
				v.addProperty("isnew", 1);
				v.addProperty("isuse", 0);
				vouchers.add(v);
			}
			if (inviter != null) { // 邀请奖励
				double reward = b.section("me").has("inviteReward") ? b.section("me").get("inviteReward").getAsDouble() : 0;
				inviter.addProperty("balance", inviter.get("balance").getAsDouble() + reward);
				trade(b, Backend.str(inviter, "tel"), "", reward, 14);
			}
			return Backend.mm("000", Backend.str(u, "invitecode"), "");
		});
		// 新用户礼包：未看过的代金券总额（看过后不再提示）
		b.on("Users.aspx", "", r -> {
			double sum = 0;
			for (JsonObject v : Backend.where(b.list("me", "vouchers"), "telephone", r.p("Tel"))) {
				if (v.get("isnew").getAsInt() == 1) {
					sum += v.get("price").getAsDouble();
					v.addProperty("isnew", 0);
				}
			}
			return sum > 0 ? String.valueOf((int) sum) : "";
		});
		// 上传头像
		b.on("UPdateImg.aspx", "1002", r -> {
			JsonObject u = b.user(r.p("tel"));
			byte[] head = r.files.get("head");
			if (u == null || head == null || head.length == 0) {
				return "0";
			}
			String path = "images/upload/head_" + r.p("tel") + "_" + System.currentTimeMillis() + ".jpg";
			b.uploads.put(path, head);
			u.addProperty("avatar", path);
			return "1";
		});
		// 收藏的服务人员（expansion2 头像，expansion3 收藏号）
		b.on("Collec.aspx", "60053", r -> {
			JsonArray out = new JsonArray();
			int size = Math.max(1, r.i("PageSize")), page = Math.max(1, r.i("PageIndex")), n = 0;
			for (JsonObject c : Backend.where(b.list("me", "collects"), "tel", r.p("Tel"))) {
				JsonObject s = OrderCalls.service(b, Backend.str(c, "serviceid"));
				if (s != null && n++ >= (page - 1) * size && out.size() < size) {
					s = s.deepCopy();
					s.addProperty("expansion2", Backend.str(s, "expansion1"));
					s.addProperty("expansion3", Backend.str(c, "id"));
					out.add(s);
				}
			}
			return out;
		});
		// 取消收藏
		b.on("Collec.aspx", "60054", r -> {
			for (Iterator<com.google.gson.JsonElement> it = b.list("me", "collects").iterator(); it.hasNext();) {
				if (Backend.str(it.next().getAsJsonObject(), "id").equals(r.p("id").trim())) {
					it.remove();
					return Backend.mm("000", "", "");
				}
			}
			return Backend.mm("001", "", "");
		});
		// 意见反馈
		b.on("Opinion.aspx", "60070", r -> {
			if (r.p("text").trim().isEmpty()) {
				return "";
			}
			JsonObject o = new JsonObject();
			o.addProperty("tel", r.p("tel"));
			o.addProperty("text", r.p("text"));
			o.addProperty("addtime", OrderCalls.now());
			b.list("me", "opinions").add(o);
			return Backend.mm("000", "", "");
		});
		// 代金券：该手机号未用的券（CodeType 非空时只给该服务的券和通用券）
		b.on("Voucher.aspx", "GetVoucherByTelephone", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject v : Backend.where(b.list("me", "vouchers"), "telephone", r.p("Telephone"))) {
				String code = Backend.str(v, "codetype");
				if (v.get("isuse").getAsInt() == 0
						&& (r.p("CodeType").isEmpty() || "0".equals(code) || code.equals(r.p("CodeType")))) {
					out.add(v);
				}
			}
			return out;
		});
		// 余额和是否设了支付密码
		b.on("Users.aspx", "60010", r -> {
			JsonObject u = b.user(r.p("tel"));
			return u == null ? "0,false"
					: u.get("balance").getAsDouble() + "," + !Backend.str(u, "paypassword").isEmpty();
		});
		// 账户明细、充值记录
		b.on("UserLog.aspx", "30001", r -> list(b, "trades", r.p("Tel"), false));
		b.on("UserLog.aspx", "30002", r -> list(b, "topups", r.p("Tel"), true));
		// 充值套餐：实际到账金额
		b.on("Package.aspx", "40006", r -> {
			double price;
			try {
				price = Double.parseDouble(r.p("Price").trim());
			} catch (NumberFormatException e) {
				return "0";
			}
			return String.valueOf(price + give(b, price));
		});
		// 充值：各支付渠道只给出支付数据，记为未付
		b.on("TopUpUpmp.aspx", "", r -> {
			JsonObject t = topUp(b, r, "银联");
			return t == null ? "" : "tn" + Backend.str(t, "ordernum").replaceAll("\\D", "");
		});
		b.on("TopUpAilPay.aspx", "", r -> {
			JsonObject t = topUp(b, r, "支付宝");
			return t == null ? "" : OrderCalls.alipay(Backend.str(t, "ordernum"), Backend.str(t, "prie"));
		});
		b.on("TopUpYPay.aspx", "", r -> {
			JsonObject t = topUp(b, r, "翼支付");
			return t == null ? "" : OrderCalls.bestPay(Backend.str(t, "ordernum"), Backend.str(t, "prie"), r.p("Tel"));
		});
		b.on("TopUpWXPayV3.aspx", "", r -> {
			JsonObject t = topUp(b, r, "微信");
			return t == null ? "" : "wx" + Backend.str(t, "ordernum") + ",nonce" + t.get("id") + ","
					+ System.currentTimeMillis() / 1000;
		});
		// 翼支付下单网关（PayRequester 提交订单；代替翼支付的下单接口）：订单须在、MAC 须与密钥相符，00 成功
		b.on("order.action", "", r -> {
			String seq = r.p("ORDERSEQ");
			if (Backend.find(b.list("me", "topups"), "ordernum", seq) == null
					&& Backend.find(b.list("core", "orders"), "ordernum", seq) == null) {
				return "01&订单不存在";
			}
			java.util.Map<String, String> sorted = new java.util.TreeMap<String, String>(r.form);
			sorted.remove("MAC");
			StringBuilder mac = new StringBuilder();
			for (java.util.Map.Entry<String, String> e : sorted.entrySet()) {
				mac.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
			mac.append("KEY=").append(OrderCalls.bestPay(seq, "", "").get("Key").getAsString());
			StringBuilder md5 = new StringBuilder();
			for (byte x : java.security.MessageDigest.getInstance("MD5").digest(mac.toString().getBytes())) {
				md5.append(String.format("%02X", x));
			}
			if (!md5.toString().equals(r.p("MAC"))) {
				return "01&MAC错误";
			}
			JsonObject t = Backend.find(b.list("me", "topups"), "ordernum", seq);
			if (t != null) {
				t.addProperty("bestpayOrdered", true); // 已在翼支付下单（仍未支付）
			}
			return "00&" + seq;
		});
		// 最近一次充值是否到账
		b.on("UserLog.aspx", "30003", r -> {
			JsonObject last = null;
			for (JsonObject t : Backend.where(b.list("me", "topups"), "tel", r.p("Tel"))) {
				last = t;
			}
			return last != null && last.get("paid").getAsBoolean() ? "True" : "False";
		});
		// 设置支付密码（成功时 ResultCode 为空）
		b.on("Users.aspx", "60013", r -> {
			JsonObject u = b.user(r.p("Tel"));
			if (u == null || r.p("Pass").isEmpty() || !Backend.str(u, "paypassword").isEmpty()) {
				return Backend.mm("001", "", "");
			}
			u.addProperty("paypassword", r.p("Pass"));
			return Backend.mm("", "", "");
		});
		// 修改支付密码
		b.on("Users.aspx", "60014", r -> {
			JsonObject u = b.user(r.p("Tel"));
			if (u == null || r.p("Pass").isEmpty() || !Backend.str(u, "paypassword").equals(r.p("OldPass"))) {
				return Backend.mm("001", "", "");
			}
			u.addProperty("paypassword", r.p("Pass"));
			return Backend.mm("", "", "");
		});
		// 修改登录密码
		b.on("Users.aspx", "60011", r -> {
			JsonObject u = b.user(r.p("Tel"));
			if (u == null || r.p("Pass").isEmpty()) {
				return Backend.mm("001", "", "");
			}
			u.addProperty("password", r.p("Pass"));
			return Backend.mm("000", "", "");
		});
		// 绑定新手机号：新号收到过验证码且未注册；订单、代金券等随之改号
		b.on("Users.aspx", "60012", r -> {
			JsonObject u = b.user(r.p("Tel"));
			String tel = r.p("Tel"), newTel = r.p("NewTel");
			if (u == null || b.user(newTel) != null || CoreCalls.issuedCode(b, newTel).isEmpty()) {
				return Backend.mm("001", "", "");
			}
			u.addProperty("tel", newTel);
			retel(b.list("core", "orders"), "expansion1", tel, newTel);
			retel(b.list("me", "vouchers"), "telephone", tel, newTel);
			retel(b.list("me", "collects"), "tel", tel, newTel);
			retel(b.list("me", "trades"), "tel", tel, newTel);
			retel(b.list("me", "topups"), "tel", tel, newTel);
			retel(b.list("order", "commissions"), "tel", tel, newTel);
			return Backend.mm("000", "", "");
		});
	}

	static void retel(JsonArray list, String key, String tel, String newTel) {
		for (JsonObject o : Backend.where(list, key, tel)) {
			o.addProperty(key, newTel);
		}
	}

	static JsonArray list(Backend b, String name, String tel, boolean paidOnly) {
		JsonArray out = new JsonArray();
		for (JsonObject o : Backend.where(b.list("me", name), "tel", tel)) {
			if (!paidOnly || o.get("paid").getAsBoolean()) {
				out.add(o);
			}
		}
		return out;
	}

	/** an account record: 12 wage, 13 commission, 14 invite reward */
	static void trade(Backend b, String tel, String orderNum, double price, int type) {
		JsonObject t = new JsonObject();
		t.addProperty("ordernum", orderNum);
		t.addProperty("ordertype", 2);
		t.addProperty("addtime", OrderCalls.now());
		t.addProperty("prie", price);
		t.addProperty("type", type);
		t.addProperty("tel", tel);
		b.list("me", "trades").add(t);
	}

	/** a pending top-up of Price for Tel through a channel (null for a bad price or unknown user) */
	static JsonObject topUp(Backend b, Backend.Req r, String channel) {
		double price;
		try {
			price = Double.parseDouble(r.p("Price").trim());
		} catch (NumberFormatException e) {
			return null;
		}
		if (price <= 0 || b.user(r.p("Tel")) == null) {
			return null;
		}
		JsonArray all = b.list("me", "topups");
		JsonObject t = new JsonObject();
		t.addProperty("id", Backend.nextId(all));
		t.addProperty("ordernum", "CZ" + System.currentTimeMillis());
		t.addProperty("tel", r.p("Tel"));
		t.addProperty("prie", price);
		t.addProperty("addtime", OrderCalls.now());
		t.addProperty("pagename", channel);
		t.addProperty("type", 1);
		t.addProperty("paid", false);
		all.add(t);
		return t;
	}

	/** the billing side confirms the user's latest top-up: balance (with the package bonus) and the record */
	static boolean confirmTopUp(Backend b, String tel) {
		JsonObject last = null;
		for (JsonObject t : Backend.where(b.list("me", "topups"), "tel", tel)) {
			last = t;
		}
		JsonObject u = b.user(tel);
		if (last == null || u == null || last.get("paid").getAsBoolean()) {
			return false;
		}
		double price = last.get("prie").getAsDouble();
		last.addProperty("paid", true);
		u.addProperty("balance", u.get("balance").getAsDouble() + price + give(b, price));
		return true;
	}

	/** the bonus of the largest top-up package the price reaches */
	static double give(Backend b, double price) {
		double give = 0;
		for (com.google.gson.JsonElement e : b.list("me", "packages")) {
			JsonObject p = e.getAsJsonObject();
			if (price >= p.get("price").getAsDouble()) {
				give = Math.max(give, p.get("give").getAsDouble());
			}
		}
		return give;
	}
}
