package hs114.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * STAND-IN backend, small shop and private chef calls (issues 11 and 10): areas, shops, categories and goods,
 * new arrivals and flash sales, shop orders and reviews (Canteen.aspx, Comment.aspx Type=2), dishes by cuisine
 * (Cook.aspx 5002), and a chef order's detail, service person and cancel when no other class answers them.
 * Data: section "shop" of backend.json; orders go to core.orders.
 */
class ShopCalls {

	static void register(Backend b) {
		// 区域
		b.on("Canteen.aspx", "80517", r -> b.list("shop", "areas"));
		// 区域内的店铺
		b.on("Canteen.aspx", "80518", r -> copies(Backend.where(b.list("shop", "shops"), "areaid", r.i("aid"))));
		// 按名称搜索店铺
		b.on("Canteen.aspx", "80530", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : b.list("shop", "shops")) {
				if (!r.p("name").isEmpty() && Backend.str(e.getAsJsonObject(), "companyname").contains(r.p("name"))) {
					out.add(e);
				}
			}
			return out;
		});
		// 店铺信息
		b.on("Canteen.aspx", "80515", r -> orNull(Backend.find(b.list("shop", "shops"), "id", r.i("cid"))));
		// 店铺的分类：第一个分类带上商品，其余分类的商品由 80537 取
		b.on("Canteen.aspx", "80512", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject c : Backend.where(b.list("shop", "categories"), "cid", r.i("cid"))) {
				JsonObject m = c.deepCopy();
				m.addProperty("num", 0);
				m.add("list", out.size() == 0 ? goods(b, r.i("cid"), c.get("id").getAsInt(), "") : new JsonArray());
				out.add(m);
			}
			return out;
		});
		// 分类的商品
		b.on("Canteen.aspx", "80537", r -> goods(b, r.i("cid"), r.i("CuisineId"), ""));
		// 店内按名称搜索商品（分页）
		b.on("Canteen.aspx", "80514", r -> {
			JsonArray all = goods(b, r.i("cid"), 0, r.p("Name").trim());
			int size = Math.max(1, r.i("PageSize")), from = (Math.max(1, r.i("PageIndex")) - 1) * size;
			JsonArray page = new JsonArray();
			for (int i = from; i < Math.min(all.size(), from + size); i++) {
				page.add(all.get(i));
			}
			return page;
		});
		// 新品推荐（type 1）与今日秒杀（type 2，time 为 "yyyy-MM-dd HH:mm"）
		b.on("Canteen.aspx", "80516", r -> {
			JsonObject a = new JsonObject();
			a.addProperty("type", r.i("type"));
			JsonArray list = new JsonArray();
			if (r.i("type") == 1) {
				for (JsonElement g : goods(b, r.i("cid"), 0, "")) {
					if (Backend.str(g.getAsJsonObject(), "isnew").equals("1")) {
						list.add(g);
					}
				}
			} else {
				JsonObject sale = Backend.find(b.list("shop", "flashsales"), "cid", r.i("cid"));
				if (sale == null || r.p("time").length() < 10) {
					return "null";
				}
				String day = r.p("time").substring(0, 10).replace('-', '/');
				a.addProperty("id", sale.get("id").getAsInt());
				a.addProperty("stime", day + " " + Backend.str(sale, "start"));
				a.addProperty("etime", day + " " + Backend.str(sale, "end"));
				for (JsonElement id : sale.getAsJsonArray("goods")) {
					JsonObject g = Backend.find(b.list("shop", "goods"), "id", id.getAsInt());
					if (g != null && Backend.str(g, "cid").equals(r.p("cid"))) {
						list.add(g);
					}
				}
			}
			if (list.size() == 0) {
				return "null";
			}
			a.add("list", list);
			return a;
		});
		// 提交订单：按购物车计价（不足起送价加运费），扣库存、加销量，存入订单
		b.on("Canteen.aspx", "80511", r -> {
			JsonObject o = JsonParser.parseString(r.p("OrderJsonString")).getAsJsonObject();
			JsonArray cart = JsonParser.parseString(r.p("CommodityJsonString")).getAsJsonArray();
			JsonObject shop = Backend.find(b.list("shop", "shops"), "id", Backend.str(o, "expansion2"));
			if (shop == null || cart.size() == 0 || !Backend.str(o, "expansion1").matches("1\\d{10}")) {
				return "0";
			}
			double total = 0;
			List<JsonObject> goods = new ArrayList<JsonObject>();
			for (JsonElement e : cart) {
				JsonObject line = e.getAsJsonObject();
				JsonObject g = Backend.find(b.list("shop", "goods"), "id", line.get("id").getAsInt());
				int n = line.get("mShops").getAsInt();
				if (g == null || n < 0 || n > g.get("stock").getAsInt()) {
					return "0";
				}
				goods.add(g);
				total += line.get("iPrice").getAsDouble() * n;
			}
			for (int i = 0; i < cart.size(); i++) {
				int n = cart.get(i).getAsJsonObject().get("mShops").getAsInt();
				goods.get(i).addProperty("stock", goods.get(i).get("stock").getAsInt() - n);
				goods.get(i).addProperty("sold", goods.get(i).get("sold").getAsInt() + n);
			}
			if (total < shop.get("feedfreight").getAsDouble()) {
				total += shop.get("freight").getAsDouble();
			}
			o.addProperty("price", Math.round(total * 100) / 100.0);
			store(b, o);
			return "1";
		});
		// 订单的店铺
		b.on("Canteen.aspx", "80521", r -> {
			JsonObject o = Backend.find(b.list("core", "orders"), "id", r.i("oid"));
			return orNull(o == null ? null : Backend.find(b.list("shop", "shops"), "id", Backend.str(o, "expansion2")));
		});
		// 店铺评价（Type=2）；其他评价交给原来的处理
		Backend.Call others = b.calls.get("Comment.aspx#60013");
		b.on("Comment.aspx", "60013", r -> {
			if (!"2".equals(r.p("Type"))) {
				return others == null ? null : others.answer(r);
			}
			JsonArray out = new JsonArray();
			for (JsonObject c : Backend.where(b.list("shop", "comments"), "serviceid", r.i("ServiceId"))) {
				out.add(c);
			}
			return out;
		});
		// 私厨：菜系的菜品
		b.on("Cook.aspx", "5002", r -> copies(Backend.where(b.list("shop", "dishes"), "cuisineid", r.i("id"))));
		// 下单（私厨等）：存入订单
		onIfMissing(b, "ServerOrder.aspx", "60014", r -> {
			JsonArray list = JsonParser.parseString(r.p("JsonString")).getAsJsonArray();
			for (JsonElement e : list) {
				if (!Backend.str(e.getAsJsonObject(), "expansion1").matches("1\\d{10}")) {
					return Backend.mm("001", "", "");
				}
			}
			for (JsonElement e : list) {
				store(b, e.getAsJsonObject());
			}
			return Backend.mm("000", "", "");
		});
		// 订单的服务人员（未派单时各字段为空）
		onIfMissing(b, "ServerAccount.aspx", "60018", r -> {
			JsonObject s = Backend.find(b.list("core", "services"), "id", r.i("ServiceID"));
			return s == null ? new JsonObject() : s;
		});
		// 取消/退单：未派单的直接取消（5），已派单的转为申请取消中（4）
		onIfMissing(b, "ServerOrder.aspx", "60019", r -> {
			JsonObject o = Backend.find(b.list("core", "orders"), "id", r.i("OrderID"));
			if (o == null) {
				return Backend.mm("001", "", "");
			}
			o.addProperty("ordertype", o.get("sreviceid").getAsInt() == 0 ? 5 : 4);
			JsonArray one = new JsonArray();
			one.add(o);
			return Backend.mm("000", one.toString(), now());
		});
	}

	static void onIfMissing(Backend b, String page, String id, Backend.Call call) {
		if (!b.calls.containsKey(page + "#" + id)) {
			b.on(page, id, call);
		}
	}

	/** the shop's goods of a category (0: all) whose name holds the keyword */
	static JsonArray goods(Backend b, int cid, int category, String keyword) {
		JsonArray out = new JsonArray();
		for (JsonObject g : Backend.where(b.list("shop", "goods"), "cid", cid)) {
			if ((category == 0 || g.get("category").getAsInt() == category) && Backend.str(g, "name").contains(keyword)) {
				out.add(g);
			}
		}
		return out;
	}

	/** an order as the app sent it, numbered and kept in core.orders */
	static void store(Backend b, JsonObject o) {
		JsonArray orders = b.list("core", "orders");
		o.addProperty("id", Backend.nextId(orders));
		orders.add(o);
	}

	static JsonArray copies(List<JsonObject> l) {
		JsonArray out = new JsonArray();
		for (JsonObject o : l) {
			out.add(o);
		}
		return out;
	}

	static Object orNull(JsonObject o) {
		return o == null ? "null" : o;
	}

	static String now() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
	}
}
