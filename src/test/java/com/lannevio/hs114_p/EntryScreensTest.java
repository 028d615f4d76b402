package com.lannevio.hs114_p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hs114.me.activity.PriceListActivity;
import com.lannevio.hs114_p.Test.TestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens nothing in the app starts open when started by intent and do what their code does. */
public class EntryScreensTest extends AppTestBase {

	@Test
	public void screensStartedByIntentOpen() {
		assertNotNull(Robolectric.buildActivity(TestActivity.class).setup().get().getWindow().getDecorView());
		Robolectric.buildActivity(MMEntryActivity.class).setup();

		TestPopActivity pop = Robolectric.buildActivity(TestPopActivity.class).setup().get();
		view(pop, R.id.btn_popup).performClick();
		PopupWindow popup = shadowOf(pop.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertEquals(pop.getResources().getDisplayMetrics().widthPixels, popup.getWidth());

		PriceListActivity prices = Robolectric.buildActivity(PriceListActivity.class).setup().get();
		assertEquals(prices.getResources().getStringArray(R.array.priceitems).length,
				((ListView) view(prices, R.id.pricelistList)).getAdapter().getCount());

		// the SMS screen posts its phone to the SMS server, which sends it a login code; the toast shows its answer
		Robolectric.buildActivity(SMSActivity.class).setup();
		waitUntil("the SMS answer", () -> "验证码已发送至13800000000".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(backend.section("core").getAsJsonObject("codes").has("13800000000"));

		// the WeChat share editor sends the text and reports "shared" with result code 2
		Intent share = new Intent().putExtra("type", 1).putExtra("text", "分享给好友");
		WXShareActivity wx = Robolectric.buildActivity(WXShareActivity.class, share).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil("the share", () -> true);
		assertEquals(2, shadowOf(wx).getResultCode());
		assertEquals("shared", shadowOf(wx).getResultIntent().getStringExtra("res"));
		assertTrue(wx.isFinishing());
	}
}
