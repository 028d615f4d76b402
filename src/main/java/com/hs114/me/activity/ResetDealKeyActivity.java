/*
 * Changes the payment password. Two watchers, each given this activity, go with the flags
 * newPwdValid and confirmPwdValid; those flags are not set in this class. updateSubmitButton
 * colours the submit button orangered only when both states are true and the two texts are equal.
 * On click, when both flags are true and a phone is stored, the old password, the new password and
 * the phone are sent with function ID 60014.
 */
package com.hs114.me.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.widget.ActionBar;

/**
 * 重设支付密码
 *
 */
public class ResetDealKeyActivity extends BaseActivity implements View.OnClickListener {

	EditText oldPwdEdit;
	EditText newPwdEdit;
	EditText confirmPwdEdit;

	Button submitButton;

	boolean newPwdValid;
	boolean confirmPwdValid;

	/**
	 * 绑定控件监听器
	 */
	private void bindTextWatchers() {
		newPwdEdit.addTextChangedListener(new ResetDealNewPwdWatcher(this));
		confirmPwdEdit.addTextChangedListener(new ResetDealConfirmPwdWatcher(this));
		submitButton.setOnClickListener(this);
	}

	/**
	 * 更新确认按钮的样式
	 * @param newPwdState
	 * @param confirmPwdState
	 */
    final void updateSubmitButton(boolean newPwdState,
            boolean confirmPwdState) {
        String newPwdString = newPwdEdit.getText().toString();
        String confirmPwdString = confirmPwdEdit.getText().toString();

        // For example, both states true with "1234" and "1234" gives orangered, while "1234" and
        // "1235" gives darkgray even with both states true.
        if (newPwdState && confirmPwdState && newPwdString.equals(confirmPwdString)) {
            submitButton.setBackgroundColor(getResources().getColor(R.color.orangered));
        } else {
            submitButton.setBackgroundColor(getResources().getColor(R.color.darkgray));
        }
    }

	@Override
	public void onClick(View v) {
		// Sending depends on the two flags alone; a click with either flag false does nothing and
		// shows no message.
		if (newPwdValid && confirmPwdValid) {
			//向服务器发送请求重置支付密码
			SharedPreferences preferences = PreferencesHelper.getVarsPrefs();
			// Reads the phone stored by login or registration, defaulting to an empty string.
			String tel = preferences.getString("correntUserTel", "");

			String pwd = newPwdEdit.getText().toString();
			String oldpwd = oldPwdEdit.getText().toString();
			// An empty stored phone skips the request silently.
			if (!"".equals(tel)) {
				Bundle data = new Bundle();
				// The new password is taken from newPwdEdit and not from the confirm field.
				data.putString("Pass", pwd);
				data.putString("OldPass", oldpwd);
				data.putString("FunctionID", "60014");
				data.putString("Tel", tel);

				executeTask(new ResetDealKeyCallback(this, data,
						"http://203.0.113.10:8099/Users.aspx"));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_resetdealkey);

		oldPwdEdit = (EditText) findViewById(R.id.oldPwdEdit);
		newPwdEdit = (EditText) findViewById(R.id.newPwdEdit);
		confirmPwdEdit = (EditText) findViewById(R.id.confirmPwdEdit);
		submitButton = (Button) findViewById(R.id.submitButton);

		actionBar = (ActionBar) findViewById(R.id.actionBar);
		actionBar.setTitle("支付密码");
		actionBar.setLeftIconAction(R.drawable.top_back, new ResetDealKeyCloseListener(this));
		actionBar.hideRightActions();

		bindTextWatchers();
	}

}
