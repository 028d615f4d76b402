package hs114.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * STAND-IN backend, the Orders tab's calls (issue 6): a user's orders, choosing a service person, cancelling and
 * rebooking, service people and chefs with their comments and dishes, favourites and complaints.
 * Data: orders (core.orders: OrderModel fields plus "tel", the phone of the user who placed it), service people
 * (core.services: ServiceModel fields plus "servicetypes", the service codes or code prefixes they take),
 * favourites (core.collects: id, tel, serviceid); comments, dishes and complaints in section "order".
 * Order states (ordertype): 1 placed, 2 to pay, 3 to comment, 4 cancel requested, 5 cancelled, 6 done,
 * 7 in progress, 8 waiting for an interview, 10 monthly in service, 11 the service person asks to cancel.
 */
class OrderCalls {

	static void register(Backend b) {
		// 我的订单：该手机号的全部订单
		b.on("ServerOrder.aspx", "60013", r -> {
			JsonArray out = new JsonArray();
			if (!r.p("Tel").isEmpty()) {
				for (JsonObject o : Backend.where(b.list("core", "orders"), "tel", r.p("Tel"))) {
					out.add(o);
				}
			}
			return out;
		});
		// 抢单人员：承接该订单服务类型的服务人员
		b.on("ServerOrder.aspx", "60009", r -> {
			JsonArray out = new JsonArray();
			JsonObject order = Backend.find(b.list("core", "orders"), "id", r.i("OrderID"));
			if (order != null) {
				for (JsonElement e : b.list("core", "services")) {
					if (takes(e.getAsJsonObject(), Backend.str(order, "servicetypeid"))) {
						out.add(e);
					}
				}
			}
			return out;
		});
		// 选定服务人员：待派单（1）的订单记下该人员，转为待付款（2），价格取该人员的报价
		b.on("ServerOrder.aspx", "60017", r -> {
			JsonObject order = Backend.find(b.list("core", "orders"), "id", r.i("OrderID"));
			JsonObject service = Backend.find(b.list("core", "services"), "id", r.i("ServiceID"));
			if (order == null || service == null || order.get("ordertype").getAsInt() != 1) {
				return Backend.mm("001", "", now());
			}
			order.addProperty("sreviceid", service.get("id").getAsInt());
			order.addProperty("ordertype", 2);
			if (order.get("price").getAsDouble() <= 0 && service.has("price")) {
				order.addProperty("price", service.get("price").getAsDouble());
			}
			return Backend.mm("000", "", now());
		});
		// 退单：未派单、未付款的直接取消（5）；进行中、服务中的转为申请取消（4）
		b.on("ServerOrder.aspx", "60019", r -> {
			JsonObject order = Backend.find(b.list("core", "orders"), "id", r.i("OrderID"));
			if (order == null) {
				return Backend.mm("001", "", now());
			}
			int state = order.get("ordertype").getAsInt();
			if (state == 1 || state == 2) {
				order.addProperty("ordertype", 5);
			} else if (state == 7 || state == 10) {
				order.addProperty("ordertype", 4);
			} else {
				return Backend.mm("001", "", now());
			}
			JsonArray list = new JsonArray();
			list.add(order);
			return Backend.mm("000", list.toString(), now());
		});
		// 过期订单：State 1 取消（000），State 2 重新下单：原单取消，按原单新下一单（002）
		b.on("ServerOrder.aspx", "60024", r -> {
			JsonArray orders = b.list("core", "orders");
			JsonObject order = Backend.find(orders, "id", r.i("OrderID"));
			if (order == null || !("1".equals(r.p("State")) || "2".equals(r.p("State")))) {
				return Backend.mm("001", "", now());
			}
			order.addProperty("ordertype", 5);
			if ("1".equals(r.p("State"))) {
				return Backend.mm("000", "", now());
			}
			JsonObject again = order.deepCopy();
			again.addProperty("id", Backend.nextId(orders));
			again.addProperty("ordernum", "DD" + System.currentTimeMillis());
			again.addProperty("ordertype", 1);
			again.addProperty("sreviceid", 0);
			again.addProperty("ordertime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
			orders.add(again);
			return Backend.mm("002", "", now());
		});
		// 服务人员申请取消（11）：同意（1）则取消，拒绝（2）则继续服务
		b.on("ServerOrder.aspx", "60029", r -> {
			JsonObject order = Backend.find(b.list("core", "orders"), "id", r.i("OrderID"));
			if (order == null || order.get("ordertype").getAsInt() != 11 || r.i("AgreeCancel") < 1
					|| r.i("AgreeCancel") > 2) {
				return Backend.mm("001", "", now());
			}
			order.addProperty("ordertype", r.i("AgreeCancel") == 1 ? 5 : 10);
			return Backend.mm("000", "", now());
		});
		// 服务人员信息（找不到时 id 为 0）
		b.on("ServerAccount.aspx", "60018", r -> {
			JsonObject service = Backend.find(b.list("core", "services"), "id", r.i("ServiceID"));
			return service == null ? new JsonObject() : service;
		});
		// 评论：该服务人员的评论，新的在前，分页；expansion1 为评论总数，expansion2 为评论人手机号
		b.on("Comment.aspx", "60013", r -> {
			String type = r.p("Type").isEmpty() ? "1" : r.p("Type");
			List<JsonObject> all = Backend.where(b.list("order", "comments"), "serviceid", r.i("ServiceId"));
			all.removeIf(c -> !type.equals(Backend.str(c, "type")));
			int size = Math.max(1, r.i("PageSize"));
			int from = (Math.max(1, r.i("PageIndex")) - 1) * size;
			JsonArray out = new JsonArray();
			for (int i = all.size() - 1 - from; i >= 0 && i > all.size() - 1 - from - size; i--) {
				JsonObject c = all.get(i).deepCopy();
				c.addProperty("expansion1", "" + all.size());
				c.addProperty("expansion2", Backend.str(c, "userid"));
				out.add(c);
			}
			return out;
		});
		// 发表评论：记下评论（expansion1 订单号，expansion2 类型），订单转为已完成（6）
		b.on("Comment.aspx", "60012", r -> {
			JsonObject c = JsonParser.parseString(r.p("JsonString")).getAsJsonObject();
			JsonArray comments = b.list("order", "comments");
			if (Backend.str(c, "userid").isEmpty() || c.get("serviceid").getAsInt() == 0) {
				return Backend.mm("001", "", now());
			}
			c.addProperty("id", Backend.nextId(comments));
			c.addProperty("orderid", Backend.str(c, "expansion1"));
			c.addProperty("type", Backend.str(c, "expansion2"));
			comments.add(c);
			JsonObject order = Backend.find(b.list("core", "orders"), "id", Backend.str(c, "expansion1"));
			if (order != null && order.get("ordertype").getAsInt() == 3) {
				order.addProperty("ordertype", 6);
			}
			return Backend.mm("000", "", now());
		});
		// 厨师的菜品
		b.on("Cook.aspx", "5008", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject d : Backend.where(b.list("order", "dishes"), "serviceid", r.i("sid"))) {
				out.add(d);
			}
			return out;
		});
		// 收藏服务人员（应用把服务人员 id 放在空名字段里发来）
		b.on("Collec.aspx", "60052", r -> {
			JsonArray collects = b.list("core", "collects");
			if (b.user(r.p("Uid")) == null || Backend.find(b.list("core", "services"), "id", r.i("")) == null) {
				return Backend.mm("001", "", now());
			}
			for (JsonObject c : Backend.where(collects, "tel", r.p("Uid"))) {
				if (r.i("") == c.get("serviceid").getAsInt()) {
					return Backend.mm("002", "", now());
				}
			}
			JsonObject c = new JsonObject();
			c.addProperty("id", Backend.nextId(collects));
			c.addProperty("tel", r.p("Uid"));
			c.addProperty("serviceid", r.i(""));
			collects.add(c);
			return Backend.mm("000", "", now());
		});
		// 投诉：记下投诉内容
		b.on("Complaint.aspx", "AddComplaint", r -> {
			JsonObject c = JsonParser.parseString(r.p("jsonstring")).getAsJsonObject();
			JsonArray complaints = b.list("order", "complaints");
			if (Backend.str(c, "con").isEmpty()) {
				return Backend.mm("001", "", now());
			}
			c.addProperty("id", Backend.nextId(complaints));
			c.addProperty("addtime", now());
			complaints.add(c);
			return Backend.mm("000", "", now());
		});
	}

	/** whether the service person takes this service code (a listed code or code prefix) */
	static boolean takes(JsonObject service, String code) {
		if (!service.has("servicetypes")) {
			return false;
		}
		for (JsonElement t : service.getAsJsonArray("servicetypes")) {
			if (code.startsWith(t.getAsString())) {
				return true;
			}
		}
		return false;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
