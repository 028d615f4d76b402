package hs114.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * STAND-IN backend, the home screen's service calls: placing orders (one, or a batch of
 * OrderModel JSON), the user's favourite service people for a service, laundry categories and service points.
 * Orders go to core.orders (OrderCalls.add); data section "main": laundry (LaundryModel plus code), addresses
 * (AdressModel {city, area, village, serviceid}). Service people (core.servicepeople) list the service codes they
 * serve under "codes".
 */
class MainCalls {

	static void register(Backend b) {
		// 下单（单个）：表单字段即订单
		b.on("ServerOrder.aspx", "60008", r -> {
			String tel = r.p("UserPhone");
			if (!tel.matches("1\\d{10}") || r.p("ServiceTypeId").isEmpty()) {
				return Backend.mm("001", "", "");
			}
			if (banned(b, tel)) {
				return Backend.mm("002", "", "");
			}
			JsonObject o = new JsonObject();
			o.addProperty("userid", 0);
			o.addProperty("ordernum", r.p("OrderNum"));
			o.addProperty("ordertype", r.i("OrderType") == 0 ? OrderCalls.WAIT : r.i("OrderType"));
			o.addProperty("sreviceid", r.i("ServiceId"));
			o.addProperty("sreviceaddress", r.p("SreviceAddress"));
			o.addProperty("servicetime", r.p("ServiceTime"));
			o.addProperty("num", 0);
			o.addProperty("address", r.p("Address"));
			o.addProperty("orderdec", r.p("OrderDec"));
			o.addProperty("ordertime", r.p("OrderTime"));
			o.addProperty("price", 0.0);
			o.addProperty("expansion1", tel);
			o.addProperty("discountprice", r.p("DiscountPrice"));
			o.addProperty("special", r.p("Special"));
			o.addProperty("servicetypeid", r.i("ServiceTypeId"));
			OrderCalls.add(b, o);
			return Backend.mm("000", Backend.str(o, "id"), Backend.str(o, "ordertime"));
		});
		// 下单（批量）：JsonString 为 OrderModel 数组
		b.on("ServerOrder.aspx", "60014", r -> {
			JsonArray list = JsonParser.parseString(r.p("JsonString")).getAsJsonArray();
			if (list.size() == 0) {
				return Backend.mm("001", "", "");
			}
			for (JsonElement e : list) {
				if (banned(b, Backend.str(e.getAsJsonObject(), "expansion1"))) {
					return Backend.mm("002", "", "");
				}
			}
			StringBuilder ids = new StringBuilder();
			for (JsonElement e : list) {
				JsonObject o = OrderCalls.add(b, e.getAsJsonObject());
				ids.append(ids.length() > 0 ? "," : "").append(o.get("id"));
			}
			return Backend.mm("000", ids.toString(), OrderCalls.now());
		});
		// 收藏的服务人员中做这项服务的
		b.on("ServerAccount.aspx", "60020", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject c : Backend.where(b.list("me", "collects"), "tel", r.p("tel"))) {
				JsonObject s = OrderCalls.service(b, Backend.str(c, "serviceid"));
				if (s != null && serves(s, r.p("CodeType"))) {
					out.add(s);
				}
			}
			return out;
		});
		// 洗衣类别
		b.on("Laundry.aspx", "3001", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject l : Backend.where(b.list("main", "laundry"), "code", r.p("Code"))) {
				out.add(l);
			}
			return out;
		});
		// 洗衣服务点：Area 为空给区列表，否则给该区的小区
		b.on("Laundry.aspx", "3002", r -> {
			JsonArray out = new JsonArray();
			Set<String> areas = new LinkedHashSet<String>();
			for (JsonElement e : b.list("main", "addresses")) {
				JsonObject a = e.getAsJsonObject();
				if (r.p("Area").isEmpty() ? areas.add(Backend.str(a, "area"))
						: Backend.str(a, "area").equals(r.p("Area"))) {
					out.add(a);
				}
			}
			return out;
		});
	}

	static boolean banned(Backend b, String tel) {
		JsonObject u = b.user(tel);
		return u != null && u.has("banned") && u.get("banned").getAsBoolean();
	}

	/** whether the service person serves this service code (or one under it, or one above it) */
	static boolean serves(JsonObject s, String code) {
		if (code.isEmpty() || !s.has("codes")) {
			return code.isEmpty();
		}
		for (JsonElement c : s.getAsJsonArray("codes")) {
			if (code.startsWith(c.getAsString()) || c.getAsString().startsWith(code)) {
				return true;
			}
		}
		return false;
	}
}
