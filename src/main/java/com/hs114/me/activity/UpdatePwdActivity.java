/*
 * Sets up the change-password screen. The action bar's back icon gets a finish listener, its right
 * icon gets a dialog listener, and the submit button gets an UpdatePwdSubmitListener. The three
 * password fields are package-visible and each listener is given this activity. No checking or
 * sending happens in this class itself.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.widget.ActionBar;

/**
 * 修改用户密码
 *
 */
public class UpdatePwdActivity extends BaseActivity {

	/**
	 * Package-visible so helpers holding this activity can read the typed old, new and confirm
	 * passwords.
	 */
	EditText oldPwdInput = null, newPwdInput = null, confirmPwdInput = null;
	private	Button submitButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_updatepwd);

		actionBar = (ActionBar) findViewById(R.id.updatePwdActionBar);
		actionBar.setTitle("修改密码");
		actionBar.setLeftIconAction(R.drawable.top_back, 
				new UpdatePwdFinishListener(this));
		actionBar.setRightIconAction(R.drawable.top_setting, 
				new UpdatePwdDialogListener(this));

		oldPwdInput = (EditText) findViewById(R.id.updateOldPwdEdit);
		newPwdInput = (EditText) findViewById(R.id.updateNewPwdEdit);
		confirmPwdInput = (EditText) findViewById(R.id.updateConfirmPwdEdit);
		submitButton = (Button) findViewById(R.id.updatePwdSubmitButton);

		submitButton.setOnClickListener(new UpdatePwdSubmitListener(this));
	}
}
