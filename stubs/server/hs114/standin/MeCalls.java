package hs114.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * STAND-IN backend, Me tab calls (issues 4 and 5): registration and login with the codes the app had sent,
 * password / phone changes, the avatar upload, feedback, the purse (balance, payment password, records),
 * top-up orders in each pay method's form (they stay unpaid: billing is not here), the BestPay order gateway,
 * vouchers and favourites. Data: users in "core", the rest in section "me" of backend.json.
 */
class MeCalls {

	static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	static void register(Backend b) {
		// 注册：手机号须已发过验证码；已注册 002，邀请码不存在 001；新用户得到新人代金券
		b.on("Users.aspx", "60001", r -> {
			String tel = r.p("LoginPhone");
			if (b.user(tel) != null) {
				return Backend.mm("002", "", "");
			}
			String invite = r.p("InviteCode");
			if (!invite.isEmpty() && Backend.find(b.list("core", "users"), "invitecode", invite) == null) {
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
			u.addProperty("avatar", "");
			u.addProperty("invitecode", "A" + (10000 + b.list("core", "users").size() + 1));
			u.addProperty("invitedby", invite);
			b.list("core", "users").add(u);
			JsonArray vouchers = b.list("me", "vouchers");
			for (JsonElement e : b.list("me", "newUserGift")) {
				JsonObject v = e.getAsJsonObject().deepCopy();
				v.addProperty("id", Backend.nextId(vouchers));
				v.addProperty("tel", tel);
				v.addProperty("addtime", TIME.format(new Date()));
				v.addProperty("expiretime", TIME.format(new Date(System.currentTimeMillis()
						+ v.remove("days").getAsLong() * 86400000L)));
				v.addProperty("isnew", 1);
				v.addProperty("isuse", 0);
				vouchers.add(v);
			}
			return Backend.mm("000", "", "");
		});
		// 注册后的大礼包：该用户新得代金券的总额（元），没有则为空
		b.on("Users.aspx", "", r -> {
			double sum = 0;
			for (JsonObject v : Backend.where(b.list("me", "vouchers"), "tel", r.p("Tel"))) {
				if (v.get("isnew").getAsInt() == 1) {
					sum += v.get("price").getAsDouble();
				}
			}
			return sum == 0 ? "" : money(sum);
		});
		// 登录：只有注册过、且刚发过验证码的手机号
		b.on("Users.aspx", "60002", r -> {
			JsonObject u = b.user(r.p("LoginPhone"));
			if (u == null || CoreCalls.issuedCode(b, r.p("LoginPhone")).isEmpty()) {
				return Backend.mm("001", "", "");
			}
			String avatar = Backend.str(u, "avatar");
			return Backend.mm("000", avatar.isEmpty() ? Backend.str(b.section("core"), "defaultAvatar") : avatar, "");
		});
		// 修改登录密码
		b.on("Users.aspx", "60011", r -> {
			JsonObject u = b.user(r.p("Tel"));
			if (u == null || r.p("Pass").length() < 6 || r.p("Pass").length() > 16) {
				return Backend.mm("001", "", "");
			}
			u.addProperty("password", r.p("Pass"));
			return Backend.mm("000", "", "");
		});
		// 绑定新手机号：新号须刚发过验证码、且未被注册
		b.on("Users.aspx", "60012", r -> {
			JsonObject u = b.user(r.p("Tel"));
			String newTel = r.p("NewTel");
			if (u == null || b.user(newTel) != null || CoreCalls.issuedCode(b, newTel).isEmpty()) {
				return Backend.mm("001", "", "");
			}
			u.addProperty("tel", newTel);
			for (String list : new String[] { "vouchers", "topups", "trades", "favourites" }) {
				for (JsonObject o : Backend.where(b.list("me", list), "tel", r.p("Tel"))) {
					o.addProperty("tel", newTel);
				}
			}
			return Backend.mm("000", "", "");
		});
		// 上传头像：存下图片，之后作为该用户的头像
		b.on("UPdateImg.aspx", "1002", r -> {
			JsonObject u = b.user(r.p("tel"));
			byte[] head = r.files.get("head");
			if (u == null || head == null || head.length == 0) {
				return "0";
			}
			String path = "uploads/head_" + r.p("tel") + "_" + (b.uploads.size() + 1) + ".png";
			b.uploads.put("/" + path, head);
			u.addProperty("avatar", path);
			return "1";
		});
		// 意见反馈
		b.on("Opinion.aspx", "60070", r -> {
			if (b.user(r.p("tel")) == null || r.p("text").trim().isEmpty()) {
				return Backend.mm("001", "", "");
			}
			JsonObject o = new JsonObject();
			o.addProperty("tel", r.p("tel"));
			o.addProperty("text", r.p("text"));
			o.addProperty("addtime", TIME.format(new Date()));
			b.list("me", "opinions").add(o);
			return Backend.mm("000", "", "");
		});
		// 钱包：余额,是否已设支付密码
		b.on("Users.aspx", "60010", r -> {
			JsonObject u = b.user(r.p("tel"));
			return u == null ? "" : money(u.get("balance").getAsDouble()) + "," + !Backend.str(u, "paypassword").isEmpty();
		});
		// 设置支付密码（6 位数字，尚未设置时）
		b.on("Users.aspx", "60013", r -> {
			JsonObject u = b.user(r.p("Tel"));
			if (u == null || !Backend.str(u, "paypassword").isEmpty() || !r.p("Pass").matches("\\d{6}")) {
				return Backend.mm("001", "", "");
			}
			u.addProperty("paypassword", r.p("Pass"));
			return Backend.mm("000", "", "");
		});
		// 重置支付密码：原密码须正确
		b.on("Users.aspx", "60014", r -> {
			JsonObject u = b.user(r.p("Tel"));
			if (u == null || Backend.str(u, "paypassword").isEmpty()
					|| !Backend.str(u, "paypassword").equals(r.p("OldPass")) || !r.p("Pass").matches("\\d{6}")) {
				return Backend.mm("001", "", "");
			}
			u.addProperty("paypassword", r.p("Pass"));
			return Backend.mm("000", "", "");
		});
		// 充值记录（已到账的充值）
		b.on("UserLog.aspx", "30001", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject t : Backend.where(b.list("me", "topups"), "tel", r.p("Tel"))) {
				if (t.get("paid").getAsBoolean()) {
					JsonObject o = new JsonObject();
					o.add("prie", t.get("price"));
					o.add("addtime", t.get("addtime"));
					o.add("pagename", t.get("pagename"));
					o.addProperty("type", 1);
					out.add(o);
				}
			}
			return out;
		});
		// 收支记录
		b.on("UserLog.aspx", "30002", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject t : Backend.where(b.list("me", "trades"), "tel", r.p("Tel"))) {
				out.add(t);
			}
			return out;
		});
		// 最近一次充值是否已到账
		b.on("UserLog.aspx", "30003", r -> {
			JsonObject last = null;
			for (JsonObject t : Backend.where(b.list("me", "topups"), "tel", r.p("Tel"))) {
				last = t;
			}
			return last != null && last.get("paid").getAsBoolean() ? "True" : "False";
		});
		// 充值套餐：该金额可得的赠送
		b.on("Package.aspx", "40006", r -> {
			double amount;
			try {
				amount = Double.parseDouble(r.p("Price"));
			} catch (NumberFormatException e) {
				return "";
			}
			double gift = 0;
			for (JsonElement e : b.list("me", "packages")) {
				JsonObject p = e.getAsJsonObject();
				if (amount >= p.get("min").getAsDouble()) {
					gift = Math.max(gift, p.get("gift").getAsDouble());
				}
			}
			return gift > 0 ? "充值" + money(amount) + "元，赠送" + money(gift) + "元" : "充值" + money(amount) + "元";
		});
		// 充值下单，各支付方式的格式；订单未支付（支付在各支付方，这里没有）
		b.on("TopUpUpmp.aspx", "", r -> {
			JsonObject t = topUp(b, r, "银联充值");
			return t == null ? "" : "TN" + t.get("id").getAsInt() + System.currentTimeMillis() % 100000;
		});
		b.on("TopUpAilPay.aspx", "", r -> {
			JsonObject t = topUp(b, r, "支付宝充值");
			return t == null ? "" : "partner=\"" + Backend.str(b.section("me"), "alipayPartner") + "\"&out_trade_no=\"T"
					+ t.get("id").getAsInt() + "\"&subject=\"爱生活充值\"&total_fee=\"" + money(t.get("price").getAsDouble()) + "\"";
		});
		b.on("TopUpYPay.aspx", "", r -> {
			JsonObject t = topUp(b, r, "翼支付充值");
			if (t == null) {
				return "";
			}
			String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			String key = UUID.randomUUID().toString().replace("-", "").toUpperCase();
			t.addProperty("key", key);
			JsonObject p = new JsonObject();
			p.addProperty("MerchantID", Backend.str(b.section("me"), "bestpayMerchant"));
			p.addProperty("SubMerchantID", "");
			p.addProperty("MerchantPWD", "");
			p.addProperty("OrderSeq", "T" + t.get("id").getAsInt());
			p.addProperty("OrderReqtrnSeq", "T" + t.get("id").getAsInt() + "R");
			String fen = String.valueOf(Math.round(t.get("price").getAsDouble() * 100));
			p.addProperty("OrderAmount", fen);
			p.addProperty("ProductAmount", fen);
			p.addProperty("AttachAmount", "0");
			p.addProperty("OrderTime", now);
			p.addProperty("OrderValidityTime", "");
			p.addProperty("ProductDes", "爱生活充值");
			p.addProperty("CustomerID", r.p("Tel"));
			p.addProperty("BackMerchantUrl", "");
			p.addProperty("Attach", "");
			p.addProperty("ProductID", "04");
			p.addProperty("Key", key);
			return p;
		});
		b.on("TopUpWXPayV3.aspx", "", r -> {
			JsonObject t = topUp(b, r, "微信充值");
			return t == null ? "" : "wx" + t.get("id").getAsInt() + "," + UUID.randomUUID().toString().replace("-", "")
					+ "," + System.currentTimeMillis() / 1000;
		});
		// 翼支付下单网关（代替 bestpay 的下单接口）：MAC 与该订单的密钥核对，00 成功
		b.on("order.action", "", r -> {
			JsonObject t = Backend.find(b.list("me", "topups"), "id", r.p("ORDERSEQ").replaceFirst("^T", ""));
			if (t == null || Backend.str(t, "key").isEmpty()) {
				return "01&订单不存在";
			}
			Map<String, String> sorted = new TreeMap<String, String>(r.form);
			sorted.remove("MAC");
			StringBuilder mac = new StringBuilder();
			for (Map.Entry<String, String> e : sorted.entrySet()) {
				mac.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
			mac.append("KEY=").append(Backend.str(t, "key"));
			return md5(mac.toString()).equals(r.p("MAC")) ? "00&" + r.p("ORDERSEQ") : "01&MAC错误";
		});
		// 代金券：该手机号未使用的代金券，按服务类别（空为全部；0 为通用）
		b.on("Voucher.aspx", "GetVoucherByTelephone", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject v : Backend.where(b.list("me", "vouchers"), "tel", r.p("Telephone"))) {
				String type = Backend.str(v, "codetype");
				if (v.get("isuse").getAsInt() == 0
						&& (r.p("CodeType").isEmpty() || "0".equals(type) || type.equals(r.p("CodeType")))) {
					out.add(v);
				}
			}
			return out;
		});
		// 收藏的服务人员，分页；expansion3 为收藏编号
		b.on("Collec.aspx", "60053", r -> {
			JsonArray out = new JsonArray();
			int size = Math.max(1, r.i("PageSize"));
			int from = (Math.max(1, r.i("PageIndex")) - 1) * size;
			java.util.List<JsonObject> mine = Backend.where(b.list("me", "favourites"), "tel", r.p("Tel"));
			for (int i = from; i < mine.size() && i < from + size; i++) {
				JsonObject s = mine.get(i).getAsJsonObject("service").deepCopy();
				s.addProperty("expansion3", Backend.str(mine.get(i), "id"));
				out.add(s);
			}
			return out;
		});
		// 取消收藏
		b.on("Collec.aspx", "60054", r -> {
			JsonObject f = Backend.find(b.list("me", "favourites"), "id", r.p("id"));
			if (f == null) {
				return Backend.mm("001", "", "");
			}
			b.list("me", "favourites").remove(f);
			return Backend.mm("000", "", "");
		});
	}

	/** a pending top-up of a registered user for a valid amount, or null */
	static JsonObject topUp(Backend b, Backend.Req r, String pageName) {
		double price;
		try {
			price = Double.parseDouble(r.p("Price"));
		} catch (NumberFormatException e) {
			return null;
		}
		if (b.user(r.p("Tel")) == null || price <= 0) {
			return null;
		}
		JsonObject t = new JsonObject();
		t.addProperty("id", Backend.nextId(b.list("me", "topups")));
		t.addProperty("tel", r.p("Tel"));
		t.addProperty("price", price);
		t.addProperty("addtime", TIME.format(new Date()));
		t.addProperty("pagename", pageName);
		t.addProperty("paid", false);
		b.list("me", "topups").add(t);
		return t;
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
