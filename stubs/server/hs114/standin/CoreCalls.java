package hs114.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * STAND-IN backend, core calls (the start screens' and the shared ones): the update check, adverts, the profile info,
 * verification codes (and the SMS service's login codes) and an order's progress. Data: section "core" of backend.json.
 */
class CoreCalls {

	static void register(Backend b) {
		// 更新检查：最新版本、是否必须（000 必须 / 001 可选）、说明（"_" 分行）
		b.on("APPUpdate.aspx", "683", r -> {
			JsonObject v = b.section("core").getAsJsonObject("version");
			return Backend.mm(v.get("mandatory").getAsBoolean() ? "000" : "001", Backend.str(v, "version"),
					Backend.str(v, "notes"));
		});
		// 广告：该 TypeNum 的广告
		b.on("AdvertImg.aspx", "GetData", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject a : Backend.where(b.list("core", "adverts"), "typenum", r.i("TypeNum"))) {
				out.add(a);
			}
			return out;
		});
		// 个人信息：头像路径和邀请码（未登录或未注册时邀请码为空）
		b.on("Users.aspx", "60008", r -> {
			JsonObject u = b.user(r.p("LoginPhone"));
			String avatar = Backend.str(u, "avatar");
			return Backend.mm("000", avatar.isEmpty() ? Backend.str(b.section("core"), "defaultAvatar") : avatar,
					Backend.str(u, "invitecode"));
		});
		// 验证码：记下应用为该手机号生成的验证码（代替短信），登录、注册时核对
		b.on("VerificationCode.aspx", "", r -> {
			if (!r.p("tel").matches("1\\d{10}") || !r.p("code").matches("\\d{4,6}")) {
				return "0";
			}
			b.section("core").getAsJsonObject("codes").addProperty(r.p("tel"), r.p("code"));
			return "1";
		});
		// 短信服务（SMSActivity）：给该手机号发一个新的登录验证码（记下，代替短信）
		b.on("sms", "", r -> {
			if (!r.p("phone").matches("1\\d{10}")) {
				return "手机号码有误";
			}
			String code = String.valueOf(1000 + new java.util.Random().nextInt(9000));
			b.section("core").getAsJsonObject("codes").addProperty(r.p("phone"), code);
			return "验证码已发送至" + r.p("phone");
		});
		// 订单进度
		b.on("ServerOrder.aspx", "80913", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject p : Backend.where(b.list("core", "progress"), "orderid", r.i("orderID"))) {
				out.add(p);
			}
			return out;
		});
	}

	/** the code last sent for this phone ("" when none) */
	static String issuedCode(Backend b, String tel) {
		return Backend.str(b.section("core").getAsJsonObject("codes"), tel);
	}
}
