package hs114.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN backend, the Home tab's calls (issues 8 and 9): placing orders from the order forms (one, or a batch),
 * the favourite service people for a service, the laundry categories with their items and the laundry areas and
 * villages. Data: section "main" of backend.json (laundry: LaundryModel fields; laundryAreas: AdressModel fields;
 * maxOpenOrders: how many placed, not yet taken orders one phone may hold). Orders go to core.orders (OrderModel
 * fields plus "tel"); a laundry order also gets its first progress step in core.progress.
 */
class MainCalls {

	static void register(Backend b) {
		// 下单：按提交的字段记下订单
		b.on("ServerOrder.aspx", "60008", r -> {
			JsonObject o = new JsonObject();
			o.addProperty("ordernum", r.p("OrderNum"));
			o.addProperty("ordertype", r.i("OrderType"));
			o.addProperty("sreviceid", r.i("ServiceId"));
			o.addProperty("sreviceaddress", r.p("SreviceAddress"));
			o.addProperty("servicetime", r.p("ServiceTime"));
			o.addProperty("address", r.p("Address"));
			o.addProperty("orderdec", r.p("OrderDec"));
			o.addProperty("ordertime", r.p("OrderTime"));
			o.addProperty("expansion1", r.p("UserPhone"));
			o.addProperty("discountprice", r.p("DiscountPrice"));
			o.addProperty("special", r.p("Special"));
			o.addProperty("servicetypeid", r.i("ServiceTypeId"));
			return place(b, o);
		});
		// 批量下单：JsonString 是订单（OrderModel）数组，全部有效才记下
		b.on("ServerOrder.aspx", "60014", r -> {
			JsonArray list = JsonParser.parseString(r.p("JsonString")).getAsJsonArray();
			for (JsonElement e : list) {
				JsonObject o = e.getAsJsonObject();
				if (!valid(o)) {
					return Backend.mm("001", "", now());
				}
			}
			JsonObject last = Backend.mm("001", "", now());
			for (JsonElement e : list) {
				last = place(b, e.getAsJsonObject());
				if (!"000".equals(Backend.str(last, "ResultCode"))) {
					break;
				}
			}
			return last;
		});
		// 收藏的服务人员：该手机号收藏的、承接该服务的人员
		b.on("ServerAccount.aspx", "60020", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject c : Backend.where(b.list("core", "collects"), "tel", r.p("tel"))) {
				JsonObject s = Backend.find(b.list("core", "services"), "id", Backend.str(c, "serviceid"));
				if (s != null && takes(s, r.p("CodeType"))) {
					out.add(s);
				}
			}
			return out;
		});
		// 洗衣类别及其衣物
		b.on("Laundry.aspx", "3001", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject l : Backend.where(b.list("main", "laundry"), "code", r.p("Code"))) {
				JsonObject c = l.deepCopy();
				c.remove("code");
				out.add(c);
			}
			return out;
		});
		// 洗衣地址：Area 为空时列出区域，否则列出该区域的小区（带负责的服务点 id）
		b.on("Laundry.aspx", "3002", r -> {
			JsonArray out = new JsonArray();
			Map<String, JsonObject> areas = new LinkedHashMap<String, JsonObject>();
			for (JsonElement e : b.list("main", "laundryAreas")) {
				JsonObject a = e.getAsJsonObject();
				if (r.p("Area").isEmpty()) {
					if (!areas.containsKey(Backend.str(a, "area"))) {
						JsonObject area = a.deepCopy();
						area.addProperty("village", "");
						area.addProperty("serviceid", 0);
						areas.put(Backend.str(a, "area"), area);
					}
				} else if (r.p("Area").equals(Backend.str(a, "area"))) {
					out.add(a);
				}
			}
			for (JsonObject a : areas.values()) {
				out.add(a);
			}
			return out;
		});
	}

	/** required fields present and a valid phone */
	static boolean valid(JsonObject o) {
		return Backend.str(o, "expansion1").matches("1\\d{10}") && !Backend.str(o, "sreviceaddress").trim().isEmpty()
				&& !Backend.str(o, "servicetime").trim().isEmpty() && !Backend.str(o, "ordernum").isEmpty()
				&& !Backend.str(o, "servicetypeid").isEmpty() && !"0".equals(Backend.str(o, "servicetypeid"));
	}

	/** stores the order (000), refuses an invalid one (001) or a phone holding too many open orders (002) */
	static JsonObject place(Backend b, JsonObject o) {
		if (!valid(o)) {
			return Backend.mm("001", "", now());
		}
		String tel = Backend.str(o, "expansion1");
		JsonArray orders = b.list("core", "orders");
		int open = 0;
		for (JsonObject x : Backend.where(orders, "tel", tel)) {
			open += "1".equals(Backend.str(x, "ordertype")) ? 1 : 0;
		}
		if (open >= b.section("main").get("maxOpenOrders").getAsInt()) {
			return Backend.mm("002", "", now());
		}
		o.addProperty("id", Backend.nextId(orders));
		o.addProperty("userid", b.list("core", "users").size() + 1);
		for (int i = 0; i < b.list("core", "users").size(); i++) {
			if (tel.equals(Backend.str(b.list("core", "users").get(i).getAsJsonObject(), "tel"))) {
				o.addProperty("userid", i + 1);
			}
		}
		o.addProperty("tel", tel);
		o.addProperty("num", 1);
		o.addProperty("paytime", "");
		o.addProperty("price", 0.0);
		if (!o.has("expansion2")) {
			o.addProperty("expansion2", "");
		}
		if (!o.has("expansion3")) {
			o.addProperty("expansion3", "");
		}
		orders.add(o);
		if (Backend.str(o, "servicetypeid").equals("11")) {
			// 洗衣订单直接派给地址所属的服务点：第一步为服务点已接单
			JsonArray progress = b.list("core", "progress");
			JsonObject p = new JsonObject();
			p.addProperty("id", Backend.nextId(progress));
			p.addProperty("orderid", o.get("id").getAsInt());
			p.addProperty("type", 1);
			p.addProperty("addtime", now());
			p.addProperty("day", 0);
			progress.add(p);
		}
		return Backend.mm("000", "", now());
	}

	/** whether the service person takes this service code (a listed code or code prefix) */
	static boolean takes(JsonObject service, String code) {
		if (service.has("servicetypes")) {
			for (JsonElement t : service.getAsJsonArray("servicetypes")) {
				if (code.startsWith(t.getAsString())) {
					return true;
				}
			}
		}
		return false;
	}

	static String now() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
	}
}
