package com.hs114.main;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.hs114.main.activity.Order2Activity;
import com.hs114.main.activity.OrderActivity;
import com.hs114.main.activity.PriceTypeActivity;
import com.hs114.main.activity.TestOrderActivity;
import com.hs114.main.activity.WashOrderActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.MenuModel;
import com.lannevio.hs114_p.util.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The old form screens nothing starts: each opens with the extras it reads; the second form sends
 * its code, the wash form places an order. */
public class OldScreensTest extends MainTestBase {

	@Test
	public void oldFormsOpen() {
		MenuModel menu = new MenuModel();
		menu.setmCode("1060");
		menu.setmTitle("钟点工");
		menu.setmDescription("");
		Intent withMenu = new Intent().putExtra("menu", menu);
		Robolectric.buildActivity(OrderActivity.class, withMenu).setup();
		Order2Activity order2 = Robolectric.buildActivity(Order2Activity.class, withMenu).setup().get();
		WashOrderActivity wash = Robolectric.buildActivity(WashOrderActivity.class, withMenu).setup().get();
		Robolectric.buildActivity(TestOrderActivity.class).setup();
		Robolectric.buildActivity(PriceTypeActivity.class,
				new Intent().putExtra("type", "1010").putExtra("title", "养老护理")).setup();

		// the second form's code button sends the code it checks to the phone
		((EditText) view(order2, R.id.et_phone)).setText("13700000058");
		view(order2, R.id.btn_service_time_pick).performClick();
		smsCode("13700000058");

		// an order placed through the wash form (BaseOrderActivity) arms the rebook reminder
		PreferencesHelper.getVarsPrefs().edit().putBoolean("isNotifyExpired", false).commit();
		((EditText) view(wash, R.id.base_order_area)).setText("武侯区");
		((EditText) view(wash, R.id.base_order_address)).setText("天府花园2栋");
		((EditText) view(wash, R.id.base_order_service_time)).setText("2026-12-20 08:00");
		((EditText) view(wash, R.id.base_order_phone)).setText("13700000057");
		view(wash, R.id.base_order_verify_button).performClick();
		((EditText) view(wash, R.id.base_order_verify_code)).setText(smsCode("13700000057"));
		view(wash, R.id.base_order_submit_button).performClick();
		waitUntil("order placed", wash::isFinishing);
		quietAfterTest(wash, "countdownHandler");
		assertTrue(PreferencesHelper.getVarsPrefs().getBoolean("isNotifyExpired", false));
	}
}
