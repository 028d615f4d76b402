/*
 * Changes the bound phone number. The code button sends a 6-digit code to the typed number and
 * records that number in verTel. Submit compares the typed code with verCode; on a match it sends
 * function ID 60012 with the stored phone and verTel. counting is never set in this class; while
 * it is true, the code button only shows a wait toast.
 */
package com.hs114.me.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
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
 * 修改手机号
 *
 */
public class UpdateTelActivity extends BaseActivity implements View.OnClickListener{

	EditText telInput = null;
	private EditText verCodeEdit = null;
	private Button submitButton = null;
	Button sendCodeButton = null;

	boolean counting = false;
	/**
	 * Null until a code is sent, so submit always fails before that.
	 */
	private String verCode = null;
	/**
	 * Captured when the code is sent, so the new number requested is the one the code went to,
	 * even if the field was edited since.
	 */
	String verTel = null;
	int countdown;

	Runnable countdownTask = new UpdateTelCountdownTask(this);

	@SuppressLint("HandlerLeak")
	Handler handler = new UpdateTelCountdownHandler(this);

	/**
	 * 发送验证码到手机上
	 */
	protected void sendVerificationCode() {
		if (StringUtils.isValidPhone(telInput.getText().toString().trim())) {
			// Six digits here, compared with four at registration.
			verCode = RandomDigits.randomDigits(6);
			verTel = telInput.getText().toString().trim();
			Log.v("mVerCode", verCode);

			Bundle bundle = new Bundle();
			bundle.putCharSequence("tel", telInput.getText().toString().trim());
			bundle.putCharSequence("code", verCode);

			executeTask(new SendCodeCallback(this, bundle, true,
					"http://203.0.113.10:8099/VerificationCode.aspx"));
		} else {
			DisplayUtils.showToast("您输入的手机号不合法！！");
		}
	}

	/**
	 * 请求修改绑定的手机号
	 */
	public void requestTelChange() {
		Bundle data = new Bundle();
		data.putString("FunctionID", "60012");
		// The current phone is read at request time from preferences; it is empty if none is
		// stored.
		data.putString("Tel", PreferencesHelper
				.getVarsPrefs().getString("correntUserTel", ""));
		data.putString("NewTel", verTel);

		executeTask(new BindTelCallback(this, data, true,
				"http://203.0.113.10:8099/Users.aspx"));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.updateVerCodeButton : {
				if (!counting) {
					sendVerificationCode();
				} else {
					DisplayUtils.showToast("请耐心等待");
				}
				break;
			}
			case R.id.updatesubmitButton : {
				// The typed code is trimmed; with verCode still null the comparison is false and
				// the error toast shows.
				if (verCodeEdit.getText().toString().trim().equals(verCode)) {
					requestTelChange();
				} else {
					DisplayUtils.showToast("验证码输入有误");
				}
				break;
			}
			default: break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_updatetel);

		actionBar = (ActionBar) findViewById(R.id.updateTelActionBar);
		actionBar.setTitle("修改绑定手机号");
		actionBar.setLeftIconAction(R.drawable.top_back, 
				new UpdateTelFinishListener(this));
		actionBar.setRightIconAction(R.drawable.top_setting, 
				new UpdateTelDialogListener(this));

		telInput = (EditText) findViewById(R.id.updateTelEdit);
		verCodeEdit = (EditText) findViewById(R.id.updateVerCodeEdit);
		submitButton = (Button) findViewById(R.id.updatesubmitButton);
		sendCodeButton = (Button) findViewById(R.id.updateVerCodeButton);

		submitButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
	}
}
