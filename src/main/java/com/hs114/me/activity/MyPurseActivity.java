/*
 * Wallet screen that shows a balance fetched by phone number and links to the top-up,
 * payment-password and bill screens. The label on the password row decides whether it opens the
 * reset or the set screen, and the results of either screen can trigger a balance reload.
 */
package com.hs114.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.util.PreferencesHelper;

public class MyPurseActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout topUpLayout;
	private RelativeLayout dealKeyLayout;
	private RelativeLayout accountLayout;
	TextView balanceView;
	TextView dealKeyView;
	
	private void loadBalance() {
		String tel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
		if(!"".equals(tel)){
			Bundle params = new Bundle();
			params.putString("FunctionID", "60010");
			params.putString("tel", tel);
			executeTask(new MyPurseCallback(this,params,true,"http://203.0.113.10:8099/Users.aspx"));
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 0 is Activity.RESULT_CANCELED, so a back press from any screen started for a
		// result reloads the balance; the request code is not checked.
		if(resultCode==0){//需要刷新
			loadBalance();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_top_up:
			Intent intent1 = new Intent(this, TopActivity.class);
			// Started without a result, so returning from top-up does not reload the balance.
			startActivity(intent1);
			// 充值
			break;
		case R.id.rl_deal_key:
			// The label text, compared exactly, picks reset over first-time setup; both screens
			// use request code 1.
			if ("重置支付密码".equals(dealKeyView.getText().toString())) {
				startActivityForResult(new Intent(this,
						ResetDealKeyActivity.class),1);
			} else {
				startActivityForResult(new Intent(this,
						SetDealKeyActivity.class),1);
			}

			break;
		case R.id.rl_account:
			Intent intent3 = new Intent(this, MyAccountActivity.class);
			startActivity(intent3);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_my_purse);

		this.topUpLayout = (RelativeLayout) this.findViewById(R.id.rl_top_up);
		this.dealKeyLayout = (RelativeLayout) this
				.findViewById(R.id.rl_deal_key);
		this.accountLayout = (RelativeLayout) this.findViewById(R.id.rl_account);
		this.balanceView = (TextView) this.findViewById(R.id.incomeString);
		this.dealKeyView = (TextView) this.findViewById(R.id.rightName);

		this.topUpLayout.setOnClickListener(this);
		this.dealKeyLayout.setOnClickListener(this);
		this.accountLayout.setOnClickListener(this);
		
		// The load is skipped silently when no phone number is stored.
		loadBalance();
	}

	

}
