package hs114.standin;

/**
 * STAND-IN backend, the dining room's calls: canteen areas, dining companies (ComplanyModel plus
 * aid) by area or name, a company, its cuisines (SmallShopSearchModel plus cid) and dishes (SmallSSFragmentPriceModel
 * plus cid, categoryid). Its adverts, codes and orders are the shared calls (CoreCalls, ShopCalls 80511).
 * Data section "dining": areas, companies, categories, goods.
 */
class DiningCalls {

	static void register(Backend b) {
		// 餐厅区域
		b.on("Canteen.aspx", "80535", r -> b.list("dining", "areas"));
		// 区域内的餐厅
		b.on("Dining.aspx", "912", r -> ShopCalls.all(Backend.where(b.list("dining", "companies"), "aid", r.i("aid"))));
		// 按名字搜索餐厅
		b.on("Dining.aspx", "913", r -> ShopCalls.search(b.list("dining", "companies"), "companyname", r.p("name").trim()));
		// 餐厅信息
		b.on("Dining.aspx", "914", r -> Backend.find(b.list("dining", "companies"), "id", r.i("cid")));
		// 餐厅的菜系（不带菜，由 917 取；num 是菜系角标上已选的份数，起始 0）
		b.on("Dining.aspx", "911", r -> ShopCalls.all(Backend.where(b.list("dining", "categories"), "cid", r.i("cid"))));
		// 菜系下的菜
		b.on("Dining.aspx", "917", r -> ShopCalls.goods(b, "dining", r.i("cid"), r.i("CuisineId")));
	}
}
