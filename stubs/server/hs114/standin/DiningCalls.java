// STAND-IN calls of the dining room (com.lannevio.diningroom) for the stand-in backend: canteens by area and by name,
// a canteen's header, its cuisines and dishes, and the dining order (Canteen.aspx 80511), checked against the
// canteen's dishes and minimum and stored with the shared orders (core.orders) that the Orders tab lists.
// Data: section "dining" of backend.json (areas, companies = canteens, cuisines, dishes).
package hs114.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class DiningCalls {

	private DiningCalls() {
	}

	static void register(Backend b) {
		b.on("Canteen.aspx", "80535", r -> b.list("dining", "areas"));
		b.on("Dining.aspx", "912", r -> Backend.where(b.list("dining", "companies"), "aid", r.p("aid")));
		b.on("Dining.aspx", "913", r -> {
			JsonArray found = new JsonArray();
			for (JsonElement e : b.list("dining", "companies")) {
				if (r.p("name").length() > 0 && Backend.str(e.getAsJsonObject(), "companyname").contains(r.p("name"))) {
					found.add(e);
				}
			}
			return found;
		});
		b.on("Dining.aspx", "914", r -> {
			JsonObject c = Backend.find(b.list("dining", "companies"), "id", r.p("cid"));
			return c == null ? "null" : c;
		});
		b.on("Dining.aspx", "911", r -> {
			JsonArray cuisines = new JsonArray();
			for (JsonObject c : Backend.where(b.list("dining", "cuisines"), "cid", r.p("cid"))) {
				JsonObject o = new JsonObject();
				o.add("id", c.get("id"));
				o.add("name", c.get("name"));
				o.addProperty("num", 0);
				cuisines.add(o);
			}
			return cuisines;
		});
		b.on("Dining.aspx", "917", r -> {
			JsonArray dishes = new JsonArray();
			for (JsonObject d : Backend.where(b.list("dining", "dishes"), "cid", r.p("cid"))) {
				if (Backend.str(d, "cuisine").equals(r.p("CuisineId"))) {
					dishes.add(d);
				}
			}
			return dishes;
		});
		b.on("Canteen.aspx", "80511", r -> order(b, r));
	}

	/** "1" stored; "2" the user is banned; "0" when the canteen, a dish, a price, the total or the minimum does not match the store */
	private static String order(Backend b, Backend.Req r) {
		JsonObject order = JsonParser.parseString(r.p("OrderJsonString")).getAsJsonObject();
		JsonArray goods = JsonParser.parseString(r.p("CommodityJsonString")).getAsJsonArray();
		JsonObject canteen = Backend.find(b.list("dining", "companies"), "id", Backend.str(order, "expansion2"));
		if (MainCalls.banned(b, Backend.str(order, "expansion1"))) {
			return "2";
		}
		if (canteen == null || Backend.str(order, "expansion1").length() != 11) {
			return "0";
		}
		double total = 0;
		int count = 0;
		for (JsonElement e : goods) {
			JsonObject g = e.getAsJsonObject();
			JsonObject dish = Backend.find(b.list("dining", "dishes"), "id", Backend.str(g, "id"));
			int n = g.get("mShops").getAsInt();
			if (dish == null || !Backend.str(dish, "cid").equals(Backend.str(canteen, "id"))
					|| dish.get("iprice").getAsDouble() != g.get("iPrice").getAsDouble() || n < 0) {
				return "0";
			}
			total += n * dish.get("iprice").getAsDouble();
			count += n;
		}
		double rebate = canteen.get("price2").getAsDouble();
		if (count == 0 || total < canteen.get("feedfreight").getAsDouble() - rebate) {
			return "0";
		}
		if (total > canteen.get("price1").getAsDouble()) {
			total -= rebate;
		}
		if (Math.abs(total - order.get("price").getAsDouble()) > 0.005) {
			return "0";
		}
		OrderCalls.add(b, order);
		return "1";
	}
}
