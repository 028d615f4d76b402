/*
 * Drives phone registration. The code button sends a random code to the entered phone. Once the
 * typed code equals the one kept in verCode, the register button sends a registration request.
 * onRegSuccess stores the phone under correntUserTel and then requests the user by that number.
 * counting is never set in this class; while it is true, the code button only shows a wait toast.
 */
package com.hs114.me.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.RandomDigits;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

/**
 * 注册
 *
 */
public class RegActivity extends BaseActivity implements TextWatcher,
		View.OnClickListener {

	private EditText telEdit = null;
	private EditText verCodeEdit = null;
	Button getCodeButton = null;
	private	Button registerButton = null;
	/**
	 * Holds the last generated code. It stays null until a code is sent, so the register button
	 * rejects any input before that.
	 */
	private String verCode = null;
	private EditText inviteCodeEdit = null;

	boolean counting = false;
	int countdownSeconds;
	
	Runnable countdownTask = new CountdownRunnable(this);

	@SuppressLint("HandlerLeak")
	Handler countdownHandler = new CountdownHandler(this);

	/**
	 * 注册时向服务器请求的参数构建
	 * @param tel 手机号
	 * @param inviteCode 邀请码
	 */
	protected void requestRegister(String tel, String inviteCode) {
		Bundle data = new Bundle();
		data.putCharSequence("FunctionID", "60001");
		data.putCharSequence("LoginPhone", tel.trim());
		// A blank invite code is sent as an empty string; a non-blank one is sent untrimmed.
		data.putCharSequence("InviteCode",
				StringUtils.isBlank(inviteCode) ? "" : inviteCode);

		executeTask(new RegCallback(this, data,
				"http://203.0.113.10:8099/Users.aspx"));
	}

	/**
	 * 验证验证码是否有效
	 */
	public boolean isVerCodeValid() {
		String code = verCodeEdit.getText().toString().trim();
		// The typed text is trimmed before comparing. With verCode still null the comparison is
		// false and the toast shows.
		if (!code.equals(verCode)) {
			DisplayUtils.showToast("您输入的验证码不正确");
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Any edit to the phone field replaces verCode with a new 4-digit value, so a code sent to
		// an earlier number no longer matches.
		verCode = RandomDigits.randomDigits(4);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) { }

	void onRegSuccess() {
		saveCurrentTel();
	}

	public void saveCurrentTel() {
		SharedPreferences sharedPreferences = PreferencesHelper
				.getVarsPrefs();
		// commit() finishes the write before fetchUserByTel runs; that method reads the phone from
		// the field, not from the preference.
		sharedPreferences.edit()
				.putString("correntUserTel", telEdit.getText().toString().trim())
				.commit();
		fetchUserByTel();
	}

	/**
	 * 按手机号请求用户信息
	 */
	public void fetchUserByTel() {
		Bundle bundle = new Bundle();
		bundle.putString("Tel", telEdit.getText().toString().trim());

		executeTask(new VoucherNotifyCallback(this, bundle, true,
				"http://203.0.113.10:8099/Users.aspx"));
	}


	/**
	 * 发送验证码到手机上
	 */
	protected void sendVerificationCode() {
		// The phone is trimmed before validation, and the same trimmed text is sent as "tel".
		if (StringUtils.isValidPhone(telEdit.getText().toString().trim())) {
			// The code is generated here and sent as "code", and isVerCodeValid later checks the
			// typed text against this same local copy.
			verCode = RandomDigits.randomDigits(4);
			Log.v("mVerCode", verCode);

			//向后台服务器发送验证码请求
			Bundle bundle = new Bundle();
			bundle.putCharSequence("tel", telEdit.getText().toString().trim());
			bundle.putCharSequence("code", verCode);

			executeTask(new RegCodeCallback(this, bundle, true,
					"http://203.0.113.10:8099/VerificationCode.aspx"));
		} else {
			DisplayUtils.showToast("您输入的手机号不合法！！");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.regVerCodeButton: {
				//判断是否正在发送验证码，如果不是，就发起新的发送验证码请求
				if (!counting) {
					sendVerificationCode();
				} else {
					DisplayUtils.showToast("请耐心等待");
				}
				break;
			}
			case R.id.regButton: {
				if (isVerCodeValid()) {
					// requestRegister trims the phone again; the invite code is passed exactly as
					// typed.
					requestRegister(telEdit.getText().toString().trim(),
							inviteCodeEdit.getText().toString());
				}
				break;
			}
			default: break;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) { }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_reg);

		actionBar = (ActionBar) findViewById(R.id.regActionBar);

		actionBar.setTitle("注册");
		actionBar.hideRightActions();
		actionBar.setLeftIconAction(
				R.drawable.top_back,
				new RegCloseListener(this));

		telEdit = (EditText) findViewById(R.id.regTelEdit);
		verCodeEdit = (EditText) findViewById(R.id.regVerCodeEdit);
		inviteCodeEdit = (EditText) findViewById(R.id.regInviteCodeEdit);

		// Only the phone field is watched, so edits to the code field never reset verCode.
		telEdit.addTextChangedListener(this);

		getCodeButton = (Button) findViewById(R.id.regVerCodeButton);
		registerButton = (Button) findViewById(R.id.regButton);

		getCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
	}
}
