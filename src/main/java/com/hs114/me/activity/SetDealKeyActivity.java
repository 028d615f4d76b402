/*
 * Sets a payment password. Two watchers, each given this activity, go with pwdValid and
 * confirmValid; those flags are not set in this class. updateSubmitButton turns the button
 * orangered only when both states are true and both texts are equal. On click, when both flags are
 * true and a phone is stored, the password and phone are sent with function ID 60013.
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
 * 设置支付密码
 */
public class SetDealKeyActivity extends BaseActivity implements View.OnClickListener{
	
	EditText pwdEdit;
	EditText confirmEdit;
	
	Button submitButton;
	
	boolean pwdValid;
	boolean confirmValid;

	/**
	 * 为各控件添加TextWatcher
	 */
	private void bindTextWatchers() {
		pwdEdit.addTextChangedListener(new SetDealPwdWatcher(this));
		confirmEdit.addTextChangedListener(new SetDealConfirmPwdWatcher(this));
		submitButton.setOnClickListener(this);
	}
	
	/**
	 * 更新确认按钮颜色
	 * @param pwdState 密码有效性
	 * @param confirmPwdState 
	 */
    final void updateSubmitButton(boolean pwdState,
            boolean confirmPwdState) {
        String pwdString = pwdEdit.getText().toString();
        String confirmPwdString = confirmEdit.getText().toString();

        // For example, both states true with "8888" and "8888" gives orangered; "8888" and "8889"
        // gives darkgray.
        if (pwdState && confirmPwdState && pwdString.equals(confirmPwdString)) {
            submitButton.setBackgroundColor(getResources().getColor(R.color.orangered));
        } else {
            submitButton.setBackgroundColor(getResources().getColor(R.color.darkgray));
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_setdealkey);

		pwdEdit = (EditText) findViewById(R.id.pwdEdit);
		confirmEdit = (EditText) findViewById(R.id.confirmEdit);
		submitButton = (Button) findViewById(R.id.submitButton);
		
		actionBar = (ActionBar) findViewById(R.id.actionBar);
		actionBar.setTitle("支付密码");
		actionBar.setLeftIconAction(R.drawable.top_back, new SetDealKeyCloseListener(this));
		actionBar.hideRightActions();
		
		bindTextWatchers();
	}

	@Override
	public void onClick(View v) {
		// Only the two flags gate sending; a click with either flag false does nothing and shows
		// no message.
		if (pwdValid && confirmValid) {
			SharedPreferences preferences = PreferencesHelper.getVarsPrefs();
			String tel = preferences.getString("correntUserTel", "");
			
			String pwd = pwdEdit.getText().toString();
			// An empty stored phone, meaning no login or registration has stored one, skips the
			// request silently.
			if (!"".equals(tel)) {
				Bundle data = new Bundle();
				data.putString("FunctionID", "60013");
				data.putString("Pass", pwd);
				data.putString("Tel", tel);
				executeTask(new SetDealKeyCallback(this, data, "http://203.0.113.10:8099/Users.aspx"));
			}
		}
	}

}
