package com.hs114.main;

import android.content.Intent;

import com.hs114.main.activity.Order2Activity;
import com.hs114.main.activity.OrderActivity;
import com.hs114.main.activity.PriceTypeActivity;
import com.hs114.main.activity.TestOrderActivity;
import com.hs114.main.activity.WashOrderActivity;
import com.lannevio.hs114_p.model.MenuModel;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The old form screens nothing starts: each opens with the extras it reads. */
public class OldScreensTest extends MainTestBase {

	@Test
	public void oldFormsOpen() {
		MenuModel menu = new MenuModel();
		menu.setmCode("1060");
		menu.setmTitle("钟点工");
		menu.setmDescription("");
		Intent withMenu = new Intent().putExtra("menu", menu);
		Robolectric.buildActivity(OrderActivity.class, withMenu).setup();
		Robolectric.buildActivity(Order2Activity.class, withMenu).setup();
		Robolectric.buildActivity(WashOrderActivity.class, withMenu).setup();
		Robolectric.buildActivity(TestOrderActivity.class).setup();
		Robolectric.buildActivity(PriceTypeActivity.class,
				new Intent().putExtra("type", "1010").putExtra("title", "养老护理")).setup();
	}
}
