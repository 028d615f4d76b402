/*
 * Runs a phone-number login screen. requestCode makes a 4-digit code, keeps it in verifyCode and
 * submits the phone and code through executeTask. login accepts the typed code only if it equals
 * that stored value, then sends the login request. requestCode must therefore succeed before login
 * can pass. The countdown fields are shared with the helper listener, task and handler classes,
 * which receive this activity.
 */
package com.hs114.me.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.common.ServiceHelper;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.RandomDigits;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

public class LoginActivity extends BaseActivity {

	EditText phoneInput = null;

	private Button loginButton = null;
	private EditText codeInput = null;
	Button getCodeButton = null;
	
	boolean countingDown = false;

	/**
	 * Stays null until requestCode runs; until then checkCode always fails, because
	 * String.equals(null) returns false.
	 */
	String verifyCode = null;

	Runnable countdownTask = new LoginCountdownTask(this);
	@SuppressLint("HandlerLeak")
	Handler countdownHandler = new LoginHandler(this);
	
	int countdownSeconds;

	/**
	 * Only rejects blank input, while requestCode uses the stricter StringUtils.isValidPhone
	 * check.
	 */
	public boolean isPhoneValid() {
		String tel = phoneInput.getText().toString();
		return !StringUtils.isBlank(tel);
	}

	public void enableButton() {
		loginButton.setEnabled(true);
	}

	public void login() {
		String newTel = phoneInput.getText().toString().trim();
		String correntUserTel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
		if (checkCode()) {
			// Clears the stored orders to an empty JSON array when a different phone logs in; with
			// the default "" for correntUserTel, any non-empty phone clears them.
			if(!newTel.equals(correntUserTel)){
				PreferencesHelper.getOrderPrefs().edit().putString("hs114_order", "[]").commit();
			}
			Bundle params = new Bundle();
			params.putCharSequence("FunctionID", "60002");
			params.putCharSequence("LoginPhone", phoneInput.getText().toString().trim());
			executeTask(new LoginResponseHandler(this, params,"http://203.0.113.10:8099/Users.aspx"));
		}
	}

	public void sendLoginBroadcast() {
		// Nothing is sent while ServiceHelper.enabled is false.
		if (ServiceHelper.enabled) {
			Intent intent = new Intent();
			intent.setAction("com.hs114.order.fragment.OrderFragment.UpdateOrderReceiver");
			intent.putExtra("ids", "0");
			getContext().sendBroadcast(intent);
		}
	}

	public boolean checkCode() {
		String code = codeInput.getText().toString().trim();
		// Compares trimmed input with the locally stored code, so a wrong or empty entry shows a
		// toast and stops login.
		if (!code.equals(verifyCode)) {
			DisplayUtils.showToast("您输入的验证码不正确");
			return false;
		} else {
			return true;
		}
	}

	protected void requestCode() {
		String phoneText = phoneInput.getText().toString().trim();
		if (StringUtils.isValidPhone(phoneText)) {

			// Each request replaces the previous code, so only the most recent one passes
			// checkCode.
			verifyCode = RandomDigits.randomDigits(4);

			Bundle params = new Bundle();
			params.putCharSequence("tel", phoneInput.getText().toString().trim());
			params.putCharSequence("code", verifyCode);
			executeTask(new LoginCodeCallback(this,params,true,"http://203.0.113.10:8099/VerificationCode.aspx"));
		} else {
			DisplayUtils.showToast("您输入的手机号不合法！！");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		actionBar = (ActionBar) findViewById(R.id.login_ab);
		actionBar.setTitle("登陆");
		actionBar.hideRightActions();
		actionBar.setLeftIconAction(R.drawable.back_up_grey2,
				new LoginCloseListener(this));
		phoneInput = (EditText) findViewById(R.id.phone_input);

		codeInput = (EditText) findViewById(R.id.code_input);
		
		getCodeButton = (Button) findViewById(R.id.get_code_button);
		getCodeButton.setOnClickListener(new LoginSendCodeListener(this));

		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(new LoginSubmitListener(this));

		// Each edit of the phone field is passed to the watcher, which holds this activity.
		LoginPhoneWatcher phoneWatcher = new LoginPhoneWatcher(this);
		phoneInput.addTextChangedListener(phoneWatcher);
	}

}
