/*
 * Account screen with rows for the bound phone number and the password and an exit button, all
 * sharing one click handler. The phone row opens the phone-change screen for a result, and a
 * successful return makes this screen pass result 8 up and close. Exit goes through a confirmation
 * dialog.
 */
package com.hs114.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.widget.ActionBar;
import com.lannevio.hs114_p.widget.ConfirmDialog;
import com.lannevio.hs114_p.widget.MeItemView;

public class AccountCenterActivity extends BaseActivity implements
		View.OnClickListener {
	
	private MeItemView telItem = null;

	private MeItemView passwordItem = null;
	
	private Button exitButton = null;
	
	public void showExitDialog(){
		ConfirmDialog dialog = new ConfirmDialog();
		dialog.setMessage("您确定要退出？");
		dialog.setPositiveButton("退出",
				new AccountCenterLogoutListener(this));
		dialog.setNegativeButton("取消",
				new AccountCenterDismissListener(this, dialog));
		dialog.show(getSupportFragmentManager(), "exit-dialog");
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 8 matches the phone-change launch in onClick; other results are ignored.
		if(requestCode == 8&& resultCode == RESULT_OK){
			setResult(8);
			finish();
		}
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.account_tel:
			Intent intent1 = new Intent(getContext(),UpdateTelActivity.class);
			startActivityForResult(intent1,8);
			break;
		case R.id.account_pwd:
			Intent intent2 = new Intent(getContext(),UpdatePwdActivity.class);
			startActivity(intent2);
			break;
		case R.id.button:
			showExitDialog();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_activity_account_center);
		
		actionBar = (ActionBar) findViewById(R.id.account_center_ab);
		actionBar.setTitle("我的账户");
		actionBar.setLeftIconAction(R.drawable.back_up_grey2,
				new AccountCenterFinishListener(this));
		actionBar.setRightIconAction(R.drawable.ic_message_toolbar_share, new AccountCenterShareListener(this));
		
		telItem = (MeItemView) findViewById(R.id.account_tel);
		telItem.setLeftIcon(R.drawable.me_mine_logo_7);
		telItem.setDes("绑定手机");
		telItem.setNum("修改");
		
		StringBuffer tel = new StringBuffer(PreferencesHelper.getVarsPrefs().getString("correntUserTel", ""));
		// Masks characters 4 to 7, so 12345678901 becomes 1234****8901. A stored number shorter
		// than four characters, the empty default included, makes replace throw; a number of 4 to
		// 7 characters keeps its first four and gets **** after them.
		telItem.setCenterText(tel.replace(4, 8, "****").toString());
		telItem.setOnClickListener(this);
		
		passwordItem = (MeItemView) findViewById(R.id.account_pwd);
		passwordItem.setLeftIcon(R.drawable.me_mine_logo_6);
		passwordItem.setDes("修改密码");
		passwordItem.setNum("修改");
		passwordItem.setOnClickListener(this);
		
		exitButton = (Button) findViewById(R.id.button);
		exitButton.setOnClickListener(this);
	}

}
