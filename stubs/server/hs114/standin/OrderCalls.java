package hs114.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * STAND-IN backend, the Orders tab's calls: the order list, cancel/rebook, refunds, the service
 * people who grabbed an order, payments (balance with the pay password; the billing channels only hand out their
 * order data and stay unpaid), offline payment, comments, complaints, wages and commissions.
 * Orders are core.orders (OrderModel keys; expansion1 = the owner's phone), service people core.servicepeople,
 * grabs core.grabs {orderid, serviceid, price}, comments core.comments (CommentModel keys plus kind 1 service /
 * 2 shop, orderid); wages order.wages (GongZiModel), commissions order.commissions (YongjinModel plus tel),
 * a chef's dishes order.chefdishes (ChiefModel). State changes queue the owner's push records.
 */
class OrderCalls {

	// 订单状态（OrderModel 常量）
	static final int WAIT = 1, TO_PAY = 2, TO_COMMENT = 3, CANCEL_WAIT = 4, CANCELLED = 5, OVER = 6, LAUNDRY = 7,
			QUICK = 8, OFFLINE = 9;

	static void register(Backend b) {
		// 订单列表：该手机号的订单
		b.on("ServerOrder.aspx", "60013", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject o : Backend.where(b.list("core", "orders"), "expansion1", r.p("Tel"))) {
				out.add(o);
			}
			return out;
		});
		// 即将过期的订单：State 1 取消（000），2 重新下单（002）
		b.on("ServerOrder.aspx", "60024", r -> {
			JsonObject o = order(b, r.p("OrderID"));
			if (o == null) {
				return Backend.mm("001", "", "");
			}
			if ("2".equals(r.p("State"))) {
				o.addProperty("ordertime", now());
				setState(b, o, WAIT);
				return Backend.mm("002", "", "");
			}
			setState(b, o, CANCELLED);
			return Backend.mm("000", "", "");
		});
		// 退单：未接单的订单直接取消，已接单的等服务人员同意
		b.on("ServerOrder.aspx", "60019", r -> {
			JsonObject o = order(b, r.p("OrderID"));
			if (o == null) {
				return Backend.mm("001", "", "");
			}
			if (banned(b, o)) {
				return Backend.mm("002", "", "");
			}
			int t = o.get("ordertype").getAsInt();
			setState(b, o, t == WAIT || t == LAUNDRY || t == QUICK ? CANCELLED : CANCEL_WAIT);
			JsonArray a = new JsonArray();
			a.add(o);
			return Backend.mm("000", a.toString(), now());
		});
		// 月嫂/保姆订单：同意（1）或拒绝（2）服务人员的取消
		b.on("ServerOrder.aspx", "60029", r -> {
			JsonObject o = order(b, r.p("OrderID"));
			if (o == null) {
				return Backend.mm("001", "", "");
			}
			setState(b, o, r.i("AgreeCancel") == 1 ? CANCELLED : OVER);
			return Backend.mm("000", "", "");
		});
		// 抢单的服务人员
		b.on("ServerOrder.aspx", "60009", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject g : Backend.where(b.list("core", "grabs"), "orderid", r.i("OrderID"))) {
				JsonObject s = service(b, Backend.str(g, "serviceid"));
				if (s != null) {
					out.add(s);
				}
			}
			return out;
		});
		// 选定抢单的服务人员：订单转为待付款，价格为其报价
		b.on("ServerOrder.aspx", "60017", r -> {
			JsonObject o = order(b, r.p("OrderID"));
			if (o == null) {
				return Backend.mm("001", "", "");
			}
			if (banned(b, o)) {
				return Backend.mm("002", "", "");
			}
			for (JsonObject g : Backend.where(b.list("core", "grabs"), "orderid", o.get("id").getAsInt())) {
				if (Backend.str(g, "serviceid").equals(r.p("ServiceID"))) {
					o.addProperty("sreviceid", g.get("serviceid").getAsInt());
					o.addProperty("price", g.get("price").getAsDouble());
					setState(b, o, TO_PAY);
					return Backend.mm("000", "", "");
				}
			}
			return Backend.mm("001", "", "");
		});
		// 服务人员信息（sreviceid 为 0 时也回一个对象）
		b.on("ServerAccount.aspx", "60018", r -> {
			JsonObject s = service(b, r.p("ServiceID"));
			if (s != null) {
				return s;
			}
			JsonObject none = new JsonObject();
			none.addProperty("id", 0);
			none.addProperty("name", "");
			none.addProperty("telephone", "");
			return none;
		});
		// 支付状态：订单（Messages = ordertype，3 已付）；工资/佣金（Type）"1" 已付
		b.on("ServerOrder.aspx", "60027", r -> {
			JsonObject o = payable(b, r.p("id"), r.p("Type"));
			if (!r.p("Type").isEmpty()) {
				return o != null && o.get("ordertype").getAsInt() == 2 ? "1" : "0";
			}
			return o == null ? Backend.mm("001", "", "") : Backend.mm("000", Backend.str(o, "ordertype"), "");
		});
		// 申请线下支付
		b.on("ServerOrder.aspx", "60023", r -> {
			JsonObject o = payable(b, r.p("OrderID"), r.p("Type"));
			if (!r.p("Type").isEmpty()) {
				if (o == null) {
					return "0";
				}
				o.addProperty("ordertype", 3);
				return "1";
			}
			if (o == null || o.get("ordertype").getAsInt() != TO_PAY) {
				return Backend.mm("001", "", "");
			}
			setState(b, o, OFFLINE);
			return Backend.mm("000", "", "");
		});
		// 余额支付（支付密码）
		b.on("OffLinePay.aspx", "", r -> {
			String type = r.p("Type");
			JsonObject o = payable(b, r.p("Orderid"), type);
			JsonObject u = o == null ? null : b.user(owner(b, o, type));
			if (u == null || Backend.str(u, "paypassword").isEmpty()
					|| !Backend.str(u, "paypassword").equals(r.p("pass"))) {
				return Backend.mm("001", "", "");
			}
			String voucherId = type.isEmpty() ? r.p("") : r.p("vid");
			if (type.isEmpty() && voucherId.equals(Backend.str(u, "tel"))) {
				voucherId = ""; // 两个空键时后放的手机号覆盖了代金券
			}
			JsonObject v = voucher(b, voucherId, Backend.str(u, "tel"), o.get("price").getAsDouble());
			double due = Math.max(0, o.get("price").getAsDouble() - (v == null ? 0 : v.get("price").getAsDouble()));
			double balance = u.get("balance").getAsDouble();
			if (due > balance) {
				return Backend.mm("001", "", "");
			}
			u.addProperty("balance", balance - due);
			if (v != null) {
				v.addProperty("isuse", 1);
			}
			o.addProperty("paytime", now());
			if (type.isEmpty()) {
				setState(b, o, TO_COMMENT);
			} else {
				o.addProperty("ordertype", 2);
				o.addProperty("paytype", 1);
				MeCalls.trade(b, Backend.str(u, "tel"), Backend.str(o, "ordernum"), due, "1".equals(type) ? 12 : 13);
				b.push(Backend.str(u, "tel"), "1".equals(type) ? 9 : 10, o.get("id"));
			}
			return Backend.mm("000", Backend.str(u, "balance"), "");
		});
		// 第三方支付：只给出支付数据，订单仍未付款
		b.on("Upmp.aspx", "", r -> {
			JsonObject o = payable(b, r.p("Orderid"), r.p("Type"));
			// The tn here is built locally from the order number's digits and the order id. A real
			// UnionPay mobile payment backend gets the tn from UnionPay's own trade service, so
			// this one starts no payment there.
			return o == null ? "" : "tn" + Backend.str(o, "ordernum").replaceAll("\\D", "") + o.get("id");
		});
		b.on("YPay.aspx", "", r -> {
			JsonObject o = payable(b, r.p("Orderid"), r.p("Type"));
			return o == null ? null : bestPay(Backend.str(o, "ordernum"), due(b, o, r.p("Discountid"), r.p("Type")),
					owner(b, o, r.p("Type")));
		});
		b.on("WXPayV3.aspx", "", r -> {
			JsonObject o = payable(b, r.p("Orderid"), r.p("Type"));
			// The string is made up from the order number, the order id and the current Unix
			// seconds. A real WeChat Pay app payment needs a prepay id from WeChat's order service
			// and a signature, and neither is present here.
			return o == null ? "" : "wx" + Backend.str(o, "ordernum") + ",nonce" + o.get("id") + ","
					+ System.currentTimeMillis() / 1000;
		});
		b.on("PayTest.aspx", "", r -> {
			JsonObject o = payable(b, r.p("Orderid"), r.p("Type"));
			return o == null ? "" : alipay(Backend.str(o, "ordernum"), due(b, o, r.p("Discountid"), r.p("Type")));
		});
		// 投诉
		b.on("Complaint.aspx", "AddComplaint", r -> {
			JsonObject c = JsonParser.parseString(r.p("jsonstring")).getAsJsonObject();
			if (Backend.str(c, "con").isEmpty()) {
				return Backend.mm("001", "", "");
			}
			JsonArray all = b.list("core", "complaints");
			c.addProperty("id", Backend.nextId(all));
			c.addProperty("addtime", now());
			all.add(c);
			return Backend.mm("000", Backend.str(c, "id"), "");
		});
		// 评论列表：分页，第一条的 expansion1 为总数；Type 2 为店铺评论
		b.on("Comment.aspx", "60013", r -> {
			List<JsonObject> all = Backend.where(b.list("core", "comments"), "serviceid", r.i("ServiceId"));
			String kind = "2".equals(r.p("Type")) ? "2" : "1";
			all.removeIf(c -> !kind.equals(Backend.str(c, "kind")));
			int size = Math.max(1, r.i("PageSize")), page = Math.max(1, r.i("PageIndex"));
			JsonArray out = new JsonArray();
			for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
				JsonObject c = all.get(i).deepCopy();
				c.addProperty("expansion1", out.size() == 0 ? String.valueOf(all.size()) : "");
				out.add(c);
			}
			return out;
		});
		// 发表评论：订单完成
		b.on("Comment.aspx", "60012", r -> {
			JsonObject c = JsonParser.parseString(r.p("JsonString")).getAsJsonObject();
			JsonObject o = order(b, Backend.str(c, "expansion1"));
			if (o == null || Backend.str(c, "des").isEmpty()) {
				return Backend.mm("001", "", "");
			}
			JsonArray all = b.list("core", "comments");
			c.addProperty("id", Backend.nextId(all));
			c.addProperty("kind", Backend.str(c, "expansion2"));
			if ("2".equals(Backend.str(c, "kind"))) { // 店铺评论记在订单所属的店铺下
				c.addProperty("serviceid", Backend.str(company(b, o), "id"));
			}
			c.addProperty("orderid", o.get("id").getAsInt());
			c.addProperty("expansion2", Backend.str(c, "userid"));
			all.add(c);
			setState(b, o, OVER);
			return Backend.mm("000", "", "");
		});
		// 订单所属的店铺（小商店 15 / 餐厅 16）
		b.on("Canteen.aspx", "80521", r -> {
			JsonObject o = order(b, r.p("oid"));
			return o == null ? null : company(b, o);
		});
		// 收藏服务人员
		b.on("Collec.aspx", "60052", r -> {
			String tel = r.p("Uid"), sid = r.p("");
			if (b.user(tel) == null || service(b, sid) == null) {
				return Backend.mm("001", "", "");
			}
			JsonArray all = b.list("me", "collects");
			for (JsonObject c : Backend.where(all, "tel", tel)) {
				if (Backend.str(c, "serviceid").equals(sid)) {
					return Backend.mm("002", "", "");
				}
			}
			JsonObject c = new JsonObject();
			c.addProperty("id", Backend.nextId(all));
			c.addProperty("tel", tel);
			c.addProperty("serviceid", Integer.parseInt(sid));
			all.add(c);
			return Backend.mm("000", "", "");
		});
		// 厨师的拿手菜
		b.on("Cook.aspx", "5008", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject d : Backend.where(b.list("order", "chefdishes"), "serviceid", r.i("sid"))) {
				out.add(d);
			}
			return out;
		});
		// 工资记录
		b.on("ServiceWage.aspx", "1004", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject w : Backend.where(b.list("order", "wages"), "orderid", r.i("OrderId"))) {
				out.add(w);
			}
			return out;
		});
		// 佣金记录
		b.on("Commission.aspx", "20010", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject c : Backend.where(b.list("order", "commissions"), "tel", r.p("Tel"))) {
				out.add(c);
			}
			return out;
		});
	}

	static String now() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
	}

	/** the order by id (or by ordernum) */
	static JsonObject order(Backend b, String id) {
		JsonArray all = b.list("core", "orders");
		JsonObject o = Backend.find(all, "id", id.trim());
		return o != null || id.isEmpty() ? o : Backend.find(all, "ordernum", id.trim());
	}

	static JsonObject service(Backend b, String id) {
		return Backend.find(b.list("core", "servicepeople"), "id", id.trim());
	}

	/** an order (no Type), a wage (Type 1) or a commission (other Type) */
	static JsonObject payable(Backend b, String id, String type) {
		if (type.isEmpty()) {
			return order(b, id);
		}
		return Backend.find(b.list("order", "1".equals(type) ? "wages" : "commissions"), "id", id.trim());
	}

	/** the phone of whoever pays it */
	static String owner(Backend b, JsonObject o, String type) {
		if ("1".equals(type)) {
			return Backend.str(order(b, Backend.str(o, "orderid")), "expansion1");
		}
		return Backend.str(o, type.isEmpty() ? "expansion1" : "tel");
	}

	static boolean banned(Backend b, JsonObject o) {
		JsonObject u = b.user(Backend.str(o, "expansion1"));
		return u != null && u.has("banned") && u.get("banned").getAsBoolean();
	}

	/** the user's unused voucher with this id that the price reaches, or null */
	static JsonObject voucher(Backend b, String id, String tel, double price) {
		JsonObject v = id.trim().isEmpty() ? null : Backend.find(b.list("me", "vouchers"), "id", id.trim());
		if (v == null || !tel.equals(Backend.str(v, "telephone")) || v.get("isuse").getAsInt() != 0) {
			return null;
		}
		String low = Backend.str(v, "lowpice");
		return low.isEmpty() || price >= Double.parseDouble(low) ? v : null;
	}

	static String due(Backend b, JsonObject o, String voucherId, String type) {
		double price = o.get("price").getAsDouble();
		JsonObject v = voucher(b, voucherId, owner(b, o, type), price);
		return String.format("%.2f", Math.max(0, price - (v == null ? 0 : v.get("price").getAsDouble())));
	}

	/** BestPay's order data (the BestPay stand-in answers unpaid) */
	static JsonObject bestPay(String orderNum, String amount, String tel) {
		JsonObject p = new JsonObject();
		String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		String[][] f = {{"MerchantID", "standin-merchant"}, {"SubMerchantID", ""}, {"MerchantPWD", "standin"},
				{"OrderSeq", orderNum}, {"OrderReqtrnSeq", orderNum + "01"}, {"OrderAmount", amount},
				{"ProductAmount", amount}, {"AttachAmount", "0"}, {"OrderTime", time}, {"OrderValidityTime", ""},
				{"ProductDes", "hs114 " + orderNum}, {"CustomerID", tel}, {"BackMerchantUrl", ""},
				{"Attach", ""}, {"ProductID", "04"}, {"Key", "standin-key"}};
		for (String[] kv : f) {
			p.addProperty(kv[0], kv[1]);
		}
		return p;
	}

	/** Alipay's order-info string (the Alipay stand-in answers unpaid) */
	static String alipay(String orderNum, String amount) {
		// The order info carries no sign or sign_type field, which the Alipay mobile SDK expects
		// at the end of the order-info string. So Alipay would not accept this string as a real
		// payment request.
		return "partner=\"standin\"&seller_id=\"standin\"&out_trade_no=\"" + orderNum + "\"&subject=\"hs114 "
				+ orderNum + "\"&body=\"hs114\"&total_fee=\"" + amount + "\"&notify_url=\"\"";
	}

	/** the order's shop: a dining company (servicetypeid 16) or a small shop (expansion2 = company id) */
	static JsonObject company(Backend b, JsonObject o) {
		String area = o.get("servicetypeid").getAsInt() == 16 ? "dining" : "shop";
		return Backend.find(b.list(area, "companies"), "id", Backend.str(o, "expansion2"));
	}

	/** changes an order's state and queues the owner's push record */
	static void setState(Backend b, JsonObject o, int type) {
		o.addProperty("ordertype", type);
		int push = type == TO_PAY ? 5 : type == TO_COMMENT ? 6 : type == CANCELLED ? 4 : -1;
		if (push > 0) {
			b.push(Backend.str(o, "expansion1"), push, o.get("id"));
		}
	}

	/** stores a new order posted by the app: id, times as the list shows them, state, first progress step */
	static JsonObject add(Backend b, JsonObject o) {
		JsonArray all = b.list("core", "orders");
		o.addProperty("id", Backend.nextId(all));
		for (String k : new String[] {"ordertime", "servicetime"}) {
			String t = Backend.str(o, k).replace('-', '/');
			o.addProperty(k, t.length() == 16 ? t + ":00" : t);
		}
		for (String k : new String[] {"expansion2", "expansion3", "paytime", "address", "discountprice"}) {
			if (!o.has(k) || o.get(k).isJsonNull()) {
				o.addProperty(k, "");
			}
		}
		all.add(o);
		int st = o.has("servicetypeid") ? o.get("servicetypeid").getAsInt() : 0;
		if (st == 11 || st == 15 || st == 16) { // 洗衣 / 商品：第一步进度
			JsonArray progress = b.list("core", "progress");
			JsonObject p = new JsonObject();
			p.addProperty("id", Backend.nextId(progress));
			p.addProperty("orderid", o.get("id").getAsInt());
			p.addProperty("type", st == 11 ? 1 : 7);
			p.addProperty("addtime", now());
			p.addProperty("day", 0);
			progress.add(p);
		}
		return o;
	}

	/** a service person grabs an order (what another client does): the owner is told */
	static void grab(Backend b, int orderId, int serviceId, double price) {
		JsonObject g = new JsonObject();
		g.addProperty("orderid", orderId);
		g.addProperty("serviceid", serviceId);
		g.addProperty("price", price);
		b.list("core", "grabs").add(g);
		b.push(Backend.str(order(b, String.valueOf(orderId)), "expansion1"), 1, orderId);
	}
}
