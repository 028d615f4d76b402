package com.hs114.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hs114.me.activity.LoginActivity;
import com.lannevio.hs114_p.R;

import org.junit.Test;

/** Issue 4: the Me tab's account jobs, from the app's start, against the stand-in backend. */
public class MeAccountTest extends MeTestBase {

	/** Job 5: SMS login; a wrong code and an unregistered phone are refused. */
	@Test
	public void smsLogin() {
		meTab(null);
		TextView tel = view(main, R.id.userTel);
		assertEquals("请登录", tel.getText().toString());
		LoginActivity login = open(main, R.id.toLoginLayout, LoginActivity.class);

		type(login, R.id.phone_input, "13800000009");
		view(login, R.id.get_code_button).performClick();
		toast("验证码发送成功");
		waitUntil("countdown", () -> ((TextView) view(login, R.id.get_code_button)).getText().toString().endsWith("后可重新发送"));
		type(login, R.id.code_input, smsCode("13800000009"));
		view(login, R.id.login_button).performClick();
		toast("登陆失败");

		view(login, R.id.get_code_button).performClick();
		toast("请耐心等待");
		login.finish();

		LoginActivity login2 = open(main, R.id.toLoginLayout, LoginActivity.class);
		type(login2, R.id.phone_input, "13800000001");
		view(login2, R.id.get_code_button).performClick();
		toast("验证码发送成功");
		type(login2, R.id.code_input, "0000".equals(smsCode("13800000001")) ? "1111" : "0000");
		view(login2, R.id.login_button).performClick();
		toast("您输入的验证码不正确");
		type(login2, R.id.code_input, smsCode("13800000001"));
		view(login2, R.id.login_button).performClick();
		waitUntil("logged in", login2::isFinishing);
		returnResult(main, login2);
		toast("登陆成功");
		backToMain();
		assertEquals("13800000001", tel.getText().toString());
		waitUntil("invite code", () -> ((TextView) view(main, R.id.inviteCode)).getText().toString().equals("邀请码:A10001"));
		assertTrue(view(main, R.id.userAvatar).isEnabled());
	}
}
