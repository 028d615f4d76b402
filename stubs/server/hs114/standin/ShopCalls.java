package hs114.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * STAND-IN backend, the small shop's and the cook order's calls: areas, shops (ComplanyModel plus
 * aid), categories (SmallShopSearchModel plus cid), goods (SmallSSFragmentPriceModel plus cid, categoryid),
 * activities (ActivityModel plus cid; its goods by id), the cook's cuisines' dishes (FoodModel), and the goods
 * order (Canteen.aspx 80511, also the dining room's: stock and sales change, the order is stored).
 * Data section "shop": areas, companies, categories, goods, activities, foods.
 */
class ShopCalls {

	static void register(Backend b) {
		// 菜系的推荐菜
		b.on("Cook.aspx", "5002", r -> all(Backend.where(b.list("shop", "foods"), "cuisineid", r.i("id"))));
		// 区域
		b.on("Canteen.aspx", "80517", r -> b.list("shop", "areas"));
		// 区域内的店铺
		b.on("Canteen.aspx", "80518", r -> all(Backend.where(b.list("shop", "companies"), "aid", r.i("aid"))));
		// 按名字搜索店铺
		b.on("Canteen.aspx", "80530", r -> search(b.list("shop", "companies"), "companyname", r.p("name").trim()));
		// 店铺信息
		b.on("Canteen.aspx", "80515", r -> Backend.find(b.list("shop", "companies"), "id", r.i("cid")));
		// 店铺的商品分类（不带商品，由 80537 取）
		b.on("Canteen.aspx", "80512", r -> categories(b, "shop", r.i("cid")));
		// 分类下的商品
		b.on("Canteen.aspx", "80537", r -> goods(b, "shop", r.i("cid"), r.i("CuisineId")));
		// 按名字搜索店铺的商品
		b.on("Canteen.aspx", "80514", r -> {
			List<JsonObject> l = Backend.where(b.list("shop", "goods"), "cid", r.i("cid"));
			l.removeIf(g -> !Backend.str(g, "name").contains(r.p("Name").trim()));
			int size = Math.max(1, r.i("PageSize")), page = Math.max(1, r.i("PageIndex"));
			return all(l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size)));
		});
		// 店铺活动：type 1 特价，type 2 秒杀（time 时仍未结束的一场）
		b.on("Canteen.aspx", "80516", r -> {
			String time = r.p("time").replace('-', '/');
			for (JsonObject a : Backend.where(b.list("shop", "activities"), "cid", r.i("cid"))) {
				if (Backend.str(a, "type").equals(r.p("type"))
						&& (time.isEmpty() || Backend.str(a, "etime").compareTo(time) > 0)) {
					JsonObject out = a.deepCopy();
					JsonArray list = new JsonArray();
					for (JsonElement id : a.getAsJsonArray("goods")) {
						list.add(Backend.find(b.list("shop", "goods"), "id", id.getAsInt()));
					}
					out.remove("goods");
					out.add("list", list);
					return out;
				}
			}
			return "null";
		});
		// 下单（小商店 15 / 餐厅 16）：1 成功，2 被禁用，3 该店还有未完成的订单，0 库存不足
		b.on("Canteen.aspx", "80511", r -> {
			JsonObject o = JsonParser.parseString(r.p("OrderJsonString")).getAsJsonObject();
			JsonArray cart = JsonParser.parseString(r.p("CommodityJsonString")).getAsJsonArray();
			String tel = Backend.str(o, "expansion1");
			if (MainCalls.banned(b, tel)) {
				return "2";
			}
			for (JsonObject x : Backend.where(b.list("core", "orders"), "expansion1", tel)) {
				if (x.get("ordertype").getAsInt() == OrderCalls.QUICK
						&& Backend.str(x, "expansion2").equals(Backend.str(o, "expansion2"))) {
					return "3";
				}
			}
			String area = o.get("servicetypeid").getAsInt() == 16 ? "dining" : "shop";
			for (JsonElement e : cart) {
				JsonObject g = Backend.find(b.list(area, "goods"), "id", Backend.str(e.getAsJsonObject(), "id"));
				if (g == null || g.get("stock").getAsInt() < e.getAsJsonObject().get("mShops").getAsInt()) {
					return "0";
				}
			}
			for (JsonElement e : cart) {
				JsonObject g = Backend.find(b.list(area, "goods"), "id", Backend.str(e.getAsJsonObject(), "id"));
				int n = e.getAsJsonObject().get("mShops").getAsInt();
				g.addProperty("stock", g.get("stock").getAsInt() - n);
				g.addProperty("sold", g.get("sold").getAsInt() + n);
			}
			o.add("goods", cart);
			OrderCalls.add(b, o);
			return "1";
		});
	}

	static JsonArray all(List<JsonObject> l) {
		JsonArray out = new JsonArray();
		for (JsonObject o : l) {
			out.add(o);
		}
		return out;
	}

	/** the objects whose field contains the keyword */
	static JsonArray search(JsonArray list, String key, String word) {
		JsonArray out = new JsonArray();
		for (JsonElement e : list) {
			if (!word.isEmpty() && Backend.str(e.getAsJsonObject(), key).contains(word)) {
				out.add(e);
			}
		}
		return out;
	}

	/** a shop's categories; num = how many the user picked (the app counts it up from 0) */
	static JsonArray categories(Backend b, String area, int cid) {
		JsonArray out = new JsonArray();
		for (JsonObject c : Backend.where(b.list(area, "categories"), "cid", cid)) {
			JsonObject x = c.deepCopy();
			x.addProperty("num", 0);
			out.add(x);
		}
		return out;
	}

	static JsonArray goods(Backend b, String area, int cid, int categoryId) {
		List<JsonObject> l = Backend.where(b.list(area, "goods"), "cid", cid);
		l.removeIf(g -> g.get("categoryid").getAsInt() != categoryId);
		return all(l);
	}
}
