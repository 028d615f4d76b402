/*
 * Checks what MainActivity's start-up requests do with the backend's answers: the version check
 * and its update dialog, the promotions banner, and a server that cannot be reached. version()
 * edits the backend's own version record, so each test sets what the server reports before calling
 * startMain(). The backend lives for the whole class, so every test sets the version it needs.
 * updateDialog() waits for all request tasks before looking up the dialog fragment.
 */
package com.lannevio.hs114_p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs114.active.activity.ActiveDetailedActivity;
import com.lannevio.hs114_p.activity.MainActivity;
import com.lannevio.hs114_p.service.UpdateService;
import com.lannevio.hs114_p.util.UpdateFileManager;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartRequestsTest extends AppTestBase {

	private static JsonObject version(String latest, boolean mandatory) {
		// This changes the JsonObject held in the backend's core section in place, so the next
		// version request returns these values.
		JsonObject v = backend.section("core").getAsJsonObject("version");
		v.addProperty("version", latest);
		v.addProperty("mandatory", mandatory);
		return v;
	}

	private static DialogFragment updateDialog(MainActivity main) {
		waitForRequests();
		// The dialog fragment is found by the tag "update-dialog". A null result means no dialog
		// was shown, which the second test relies on.
		return (DialogFragment) main.fragmentManager.findFragmentByTag("update-dialog");
	}

	/** A newer version on the server is offered with its notes; confirm downloads it and offers the install. */
	@Test
	public void updateAtStartDownloadsTheNewVersion() {
		// This is set before startMain(), so the update flow sees mounted external storage when it
		// downloads.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// "2.09" is newer than the app's own version, which the second test shows to be "2.08".
		version("2.09", false);
		MainActivity main = startMain();
		DialogFragment dialog = updateDialog(main);
		assertTrue("optional update can be skipped", dialog.isCancelable());
		assertEquals("新增洗衣服务\n修复已知问题", ((TextView) dialog.getView().findViewById(R.id.tvMsg)).getText().toString());
		assertEquals("取 消", ((Button) dialog.getView().findViewById(R.id.btnExit)).getText().toString());
		assertEquals("升 级", ((Button) dialog.getView().findViewById(R.id.btnConfirm)).getText().toString());
		dialog.getView().findViewById(R.id.btnConfirm).performClick();

		Intent start = shadowOf(main).getNextStartedService();
		assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
		// Robolectric does not run a started service by itself. The service is built here from the
		// captured intent, with flags 0 and start id 1.
		Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		waitUntil("the install notification", () -> {
			// The service posts its progress notification under the id R.layout.update_progress.
			// The wait ends when that notification's text turns into the finished-download
			// message.
			Notification n = shadowOf(nm).getNotification(R.layout.update_progress);
			return n != null && "下载完成，点击安装".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
		});
		// A non-empty apkFile shows that the downloaded bytes were written.
		assertTrue(UpdateFileManager.apkFile.length() > 0);
	}

	/** The server decides: a mandatory update cannot be skipped and its exit closes the app; the same version asks nothing. */
	@Test
	public void mandatoryUpdateClosesOnExitAndSameVersionAsksNothing() {
		version("2.10", true);
		MainActivity main = startMain();
		DialogFragment dialog = updateDialog(main);
		assertFalse(dialog.isCancelable());
		assertEquals("升 级(必须)", ((Button) dialog.getView().findViewById(R.id.btnConfirm)).getText().toString());
		// With a mandatory update, the exit button closes the main screen itself.
		dialog.getView().findViewById(R.id.btnExit).performClick();
		assertTrue(main.isFinishing());

		version("2.08", true);
		// This is a second main screen in the same test. The backend now reports the app's own
		// version.
		MainActivity again = startMain();
		assertNull(updateDialog(again));
	}

	/** The promotions tab shows the server's adverts with a dot each; the dots follow the page; a tap opens the advert. */
	@Test
	public void promotionsShowAdvertsWithDotsAndOpenDetail() {
		version("2.08", false);
		MainActivity main = startMain();
		view(main, R.id.main_nav_btn_active).performClick();
		ViewPager banner = view(main, R.id.banner);
		// The backend serves three adverts, so the pager should hold three pages.
		waitUntil("the adverts", () -> banner.getAdapter().getCount() == 3);
		ViewGroup dots = view(main, R.id.dotContainer);
		assertEquals(3, dots.getChildCount());
		banner.setCurrentItem(2);
		// The condition is already true, so this is a single idle that lets the page-change
		// listener restyle the dots.
		waitUntil("page 2", () -> true);
		// getCreatedFromResId() tells which drawable each dot's background was loaded from. Dot 2
		// should be selected and dot 0 normal.
		assertEquals(R.drawable.dot_selected, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.dot_normal, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());

		banner.getChildAt(0).performClick();
		ActiveDetailedActivity detail = next(main, ActiveDetailedActivity.class);
		assertFalse(detail.isFinishing());
		// The "imaurl" extra carries the advert's image path from the backend record.
		assertEquals("images/advert_active_1.png", detail.getIntent().getStringExtra("imaurl"));
	}

	/** With the server down, the start screen's requests toast "network unavailable" instead of crashing. */
	@Test
	public void serverDownShowsNetworkUnavailable() throws Exception {
		int closed;
		// Binding port 0 and closing the socket at once leaves a port with nothing listening, so
		// the app's connections are refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		// The override lasts only for this test. The finally block restores the backend's address
		// so later tests in the class reach it.
		System.setProperty("hs114.server", "127.0.0.1:" + closed);
		try {
			MainActivity main = startMain();
			waitUntil("the toast", () -> main.getString(R.string.NetworkUnavailableTip).equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(main.isFinishing());
		} finally {
			System.setProperty("hs114.server", "127.0.0.1:" + backend.port());
		}
	}
}
