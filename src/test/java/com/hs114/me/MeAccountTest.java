/*
 * Robolectric tests of the Me tab's account flows. Each test starts from meTab with either no user
 * (null) or a logged-in phone, opens screens with openFromMe or open, types with type and checks
 * each answer with toast. SMS codes are read back with smsCode, and the backend object is both
 * inspected and edited to set up cases. Screens that keep a countdown or handler are passed to
 * quietAfterTest with that field's name. Finished screens hand their results back through
 * returnResult, called in the order the screens were stacked, child first.
 */
package com.hs114.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hs114.me.activity.AboutUsActivity;
import com.hs114.me.activity.AccountCenterActivity;
import com.hs114.me.activity.FeedBackActivity;
import com.hs114.me.activity.HandBookActivity;
import com.hs114.me.activity.LoginActivity;
import com.hs114.me.activity.UpdatePwdActivity;
import com.hs114.me.activity.UpdateTelActivity;
import com.lannevio.hs114_p.ShareActivity;
import com.lannevio.hs114_p.widget.ConfirmDialog;
import com.lannevio.hs114_p.widget.MeItemView;
import com.hs114.me.activity.RegActivity;
import com.hs114.me.activity.VoucherCouponsActivity;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/** The Me tab's account jobs, from the app's start, against the stand-in backend. */
public class MeAccountTest extends MeTestBase {

	/** SMS login; a wrong code, a code sent to another number and an unregistered phone are refused. */
	@Test
	public void smsLogin() {
		// With nobody logged in, the phone label shows the login prompt instead of a number.
		meTab(null);
		TextView tel = view(main, R.id.userTel);
		assertEquals("请登录", tel.getText().toString());
		LoginActivity login = openFromMe(R.id.toLoginLayout, LoginActivity.class);
		quietAfterTest(login, "countdownHandler");

		type(login, R.id.phone_input, "13800000009");
		// After a successful send, the code button switches to a countdown whose text ends with
		// 后可重新发送; the wait below keys on that suffix.
		view(login, R.id.get_code_button).performClick();
		toast("验证码发送成功");
		waitUntil("countdown", () -> ((TextView) view(login, R.id.get_code_button)).getText().toString().endsWith("后可重新发送"));
		// The code is the right one for 13800000009, but this phone has no account, so the login
		// is refused.
		type(login, R.id.code_input, smsCode("13800000009"));
		view(login, R.id.login_button).performClick();
		toast("登陆失败");

		// A second press while the countdown runs only asks the user to wait.
		view(login, R.id.get_code_button).performClick();
		toast("请耐心等待");
		type(login, R.id.phone_input, "13800000001");
		// Orders are stored first so the refused login below can be shown to leave them in place.
		PreferencesHelper.getOrderPrefs().edit().putString("hs114_order", "[{\"id\":1}]").commit();
		view(login, R.id.login_button).performClick();
		// The typed code was sent to 13800000009, so it does not match the new phone and is
		// rejected as a wrong code.
		toast("您输入的验证码不正确");
		// a refused login keeps the stored orders
		assertEquals("[{\"id\":1}]", PreferencesHelper.getOrderPrefs().getString("hs114_order", ""));
		// Finishing the first login screen lets openFromMe open a fresh one with its own
		// countdown.
		login.finish();

		LoginActivity login2 = openFromMe(R.id.toLoginLayout, LoginActivity.class);
		quietAfterTest(login2, "countdownHandler");
		type(login2, R.id.phone_input, "13800000001");
		view(login2, R.id.get_code_button).performClick();
		toast("验证码发送成功");
		// Picks a code sure to differ from the one sent: 1111 when the real code is 0000,
		// otherwise 0000.
		type(login2, R.id.code_input, "0000".equals(smsCode("13800000001")) ? "1111" : "0000");
		view(login2, R.id.login_button).performClick();
		toast("您输入的验证码不正确");
		type(login2, R.id.code_input, smsCode("13800000001"));
		view(login2, R.id.login_button).performClick();
		// A successful login finishes the screen; its result only reaches main through
		// returnResult, and the success toast is checked after that.
		waitUntil("logged in", login2::isFinishing);
		returnResult(main, login2);
		toast("登陆成功");
		backToMain();
		// The label now shows the logged-in phone.
		assertEquals("13800000001", tel.getText().toString());
		// The invite code comes from a later request, so it is polled.
		waitUntil("invite code", () -> ((TextView) view(main, R.id.inviteCode)).getText().toString().equals("邀请码:A10001"));
		// The avatar only becomes tappable once a user is logged in.
		assertTrue(view(main, R.id.userAvatar).isEnabled());
	}

	/** Register with an invite code; the gift notification opens the vouchers; a second time "user exists". */
	@Test
	public void register() {
		meTab(null);
		RegActivity reg = openFromMe(R.id.right_text_Button, RegActivity.class);
		quietAfterTest(reg, "countdownHandler");
		type(reg, R.id.regTelEdit, "13800000011");
		view(reg, R.id.regVerCodeButton).performClick();
		toast("验证码发送成功");
		type(reg, R.id.regVerCodeEdit, smsCode("13800000011"));
		// Every other field is valid here, so only the unknown invite code causes the refusal.
		type(reg, R.id.regInviteCodeEdit, "NOPE1");
		view(reg, R.id.regButton).performClick();
		toast("邀请码不存在");
		type(reg, R.id.regInviteCodeEdit, "A10001");
		view(reg, R.id.regButton).performClick();
		waitUntil("registered", reg::isFinishing);
		// Registering also logs the user in: the phone is stored under correntUserTel.
		assertEquals("13800000011", PreferencesHelper.getVarsPrefs().getString("correntUserTel", ""));
		assertNotNull(backend.user("13800000011"));
		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		// The first notification posted is the gift; its content intent opens
		// VoucherCouponsActivity.
		Notification gift = shadowOf(nm).getAllNotifications().get(0);
		assertTrue(gift.extras.getString(Notification.EXTRA_TEXT).startsWith("100元的爱生活服务大礼包"));
		assertEquals(VoucherCouponsActivity.class.getName(),
				shadowOf(gift.contentIntent).getSavedIntent().getComponent().getClassName());

		// Built directly, without the Me tab; the invite field is left empty, and the same phone
		// is now refused as already registered.
		RegActivity again = Robolectric.buildActivity(RegActivity.class).setup().get();
		quietAfterTest(again, "countdownHandler");
		type(again, R.id.regTelEdit, "13800000011");
		view(again, R.id.regVerCodeButton).performClick();
		toast("验证码发送成功");
		type(again, R.id.regVerCodeEdit, smsCode("13800000011"));
		view(again, R.id.regButton).performClick();
		toast("用户已经存在请登录");
	}

	/** Avatar from the camera, cropped, uploaded; the Me tab then loads it from the server. */
	@Test
	public void avatarUpload() throws Exception {
		meTab("13800000002");
		// Tapping the avatar opens a choice dialog; its positive button picks the camera, and
		// idling lets the app start the capture.
		profileView(R.id.userAvatar).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent camera = startedForResult(MediaStore.ACTION_IMAGE_CAPTURE);
		// The app passes an output Uri; a real PNG is written there before RESULT_OK is delivered,
		// so the app has an image to read.
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePng(photo);
		shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent());
		// The capture result makes the app start a crop, which is answered the same way.
		Intent crop = startedForResult("com.android.camera.action.CROP");
		writePng((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());
		toast("上传成功");
		// The upload stores the avatar under a path that starts with images/upload/head_ and the
		// phone.
		String avatar = backend.user("13800000002").get("avatar").getAsString();
		assertTrue(avatar, avatar.startsWith("images/upload/head_13800000002"));
		assertTrue(((ImageView) profileView(R.id.userAvatar)).getDrawable() != null);
	}

	/** The next screen the main screen started for a result with this action (other started ones skipped). */
	Intent startedForResult(String action) {
		// Pops intents started for a result until one has the wanted action, dropping the rest.
		Intent i;
		do {
			// When the queue runs out, the shadow returns null and reading .intent throws, so a
			// missing intent fails the test.
			i = shadowOf(main).getNextStartedActivityForResult().intent;
		} while (!action.equals(i.getAction()));
		return i;
	}

	static void writePng(Uri uri) throws Exception {
		// uri.getPath() is used as a file path, so this only works for file Uris such as the ones
		// the app hands out here.
		try (FileOutputStream out = new FileOutputStream(uri.getPath())) {
			// A 40x40 blank bitmap is enough for a decodable PNG; PNG is lossless, so the quality
			// argument of 100 has no effect.
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Account center: masked phone, change phone (to the number the code went to), change password (its rules), log out. */
	@Test
	public void accountCenter() {
		// deepCopy keeps the tel change below off the original 13800000001 user, which other tests
		// log in as.
		JsonObject user = backend.user("13800000001").deepCopy();
		user.addProperty("tel", "13800000003");
		backend.list("core", "users").add(user);
		meTab("13800000003");
		AccountCenterActivity center = openFromMe(R.id.toLoginLayout, AccountCenterActivity.class);
		MeItemView telItem = view(center, R.id.account_tel);
		// The mask keeps the first 4 and last 3 digits: 13800000003 becomes 1380****003.
		assertEquals("1380****003", ((TextView) telItem.findViewById(R.id.me_item_center)).getText().toString());

		UpdateTelActivity updateTel = open(center, R.id.account_tel, UpdateTelActivity.class);
		quietAfterTest(updateTel, "handler");
		type(updateTel, R.id.updateTelEdit, "13800000021");
		view(updateTel, R.id.updateVerCodeButton).performClick();
		toast("验证码发送成功");
		// Submitting before any code is typed is refused.
		view(updateTel, R.id.updatesubmitButton).performClick();
		toast("验证码输入有误");
		type(updateTel, R.id.updateVerCodeEdit, smsCode("13800000021"));
		// The code went to ...21 and the field is then changed to ...22; the binding lands on
		// ...21, the number the code was sent to, and no ...22 user is created.
		type(updateTel, R.id.updateTelEdit, "13800000022");
		view(updateTel, R.id.updatesubmitButton).performClick();
		toast("手机号绑定成功");
		assertNotNull(backend.user("13800000021"));
		assertNull(backend.user("13800000022"));
		// updateTel's result makes the center finish, and the center's result then reaches main,
		// which refreshes the phone label.
		returnResult(center, updateTel);
		assertTrue(center.isFinishing());
		returnResult(main, center);
		assertEquals("13800000021", ((TextView) profileView(R.id.userTel)).getText().toString());

		center = openFromMe(R.id.toLoginLayout, AccountCenterActivity.class);
		UpdatePwdActivity pwd = open(center, R.id.account_pwd, UpdatePwdActivity.class);
		type(pwd, R.id.updateOldPwdEdit, "wrong");
		view(pwd, R.id.updatePwdSubmitButton).performClick();
		toast("您输入的密码不正确");
		// With the old password cleared, only the new one is checked: five characters are rejected
		// for length.
		type(pwd, R.id.updateOldPwdEdit, "");
		type(pwd, R.id.updateNewPwdEdit, "12345");
		view(pwd, R.id.updatePwdSubmitButton).performClick();
		toast("密码长度不达标");
		type(pwd, R.id.updateNewPwdEdit, "abc12345");
		type(pwd, R.id.updateConfirmPwdEdit, "abc12346");
		view(pwd, R.id.updatePwdSubmitButton).performClick();
		toast("两次输入的密码不一致");
		type(pwd, R.id.updateConfirmPwdEdit, "abc12345");
		view(pwd, R.id.updatePwdSubmitButton).performClick();
		toast("修改成功");
		// The backend keeps the new password exactly as typed.
		assertEquals("abc12345", backend.user("13800000021").get("password").getAsString());

		// The logout button opens a ConfirmDialog under the tag exit-dialog, which becomes visible
		// after the looper idles.
		view(center, R.id.button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ConfirmDialog exit = (ConfirmDialog) center.getSupportFragmentManager().findFragmentByTag("exit-dialog");
		assertEquals("您确定要退出？", ((TextView) exit.getView().findViewById(R.id.dialog_message)).getText().toString());
		exit.getView().findViewById(R.id.dialog_positive).performClick();
		// Confirming clears the stored phone to an empty string.
		assertEquals("", PreferencesHelper.getVarsPrefs().getString("correntUserTel", ""));
		returnResult(main, center);
		// The center's result after logout makes main finish as well.
		assertTrue(main.isFinishing());
	}

	/** Feedback, about/update, handbook, share, call service. */
	@Test
	public void feedbackAboutHandbookShareCall() {
		meTab("13800000001");
		FeedBackActivity feedback = openFromMe(R.id.profile_opinion, FeedBackActivity.class);
		// An empty opinion is refused before any request is sent.
		view(feedback, R.id.feedback_submit).performClick();
		toast("意见信息不能为空");
		type(feedback, R.id.feedback_input, "阿姨很准时");
		view(feedback, R.id.feedback_submit).performClick();
		toast("反馈成功");
		assertTrue(feedback.isFinishing());
		// The text is stored as the first entry of the me/opinions list.
		assertEquals("阿姨很准时", backend.list("me", "opinions").get(0).getAsJsonObject().get("text").getAsString());

		AboutUsActivity about = openFromMe(R.id.profile_about, AboutUsActivity.class);
		assertEquals("V2.08", ((TextView) view(about, R.id.about_us_version_name)).getText().toString());
		// At first the backend's version differs from V2.08, so an update dialog appears; once it
		// is set to 2.08, the same tap reports that no update is needed.
		view(about, R.id.about_us_version).performClick();
		waitUntil("update dialog", () -> about.getSupportFragmentManager().findFragmentByTag("update-dialog") != null);
		backend.section("core").getAsJsonObject("version").addProperty("version", "2.08");
		view(about, R.id.about_us_version).performClick();
		toast("已是最新版本无需更新");

		HandBookActivity handbook = openFromMe(R.id.profile_handbook, HandBookActivity.class);
		ListView list = view(handbook, R.id.fag_list);
		// The handbook list is built from two string arrays, and its rows pair titles[i] with
		// contents[i].
		String[] titles = handbook.getResources().getStringArray(R.array.me_hand_book_titles);
		assertTrue(titles.length > 0);
		assertEquals(titles.length, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals(titles[0], ((TextView) first.findViewById(R.id.handbook_item_title)).getText().toString());
		assertEquals(handbook.getResources().getStringArray(R.array.me_hand_book_contents)[0],
				((TextView) first.findViewById(R.id.handbook_item_content)).getText().toString());

		ShareActivity share = openFromMe(R.id.profile_share, ShareActivity.class);
		// The log is cleared first, so the count below covers only these two taps; each share icon
		// logs one WXAPI entry.
		ShadowLog.clear();
		view(share, R.id.share_weixin_friend_icon).performClick();
		view(share, R.id.share_weixin_monents_icon).performClick();
		assertEquals(2, ShadowLog.getLogsForTag("WXAPI").size());

		// The profile_cache row opens the customer-service call dialog, tagged call-dialog.
		profileView(R.id.profile_cache).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ConfirmDialog call = (ConfirmDialog) main.getSupportFragmentManager().findFragmentByTag("call-dialog");
		assertEquals("是否联系客服？", ((TextView) call.getView().findViewById(R.id.dialog_message)).getText().toString());
		call.getView().findViewById(R.id.dialog_positive).performClick();
		// Confirming starts ACTION_CALL directly to tel:4000000000.
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
	}
}
