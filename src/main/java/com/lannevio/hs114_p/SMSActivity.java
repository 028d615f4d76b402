package com.lannevio.hs114_p;

import android.os.Bundle;
import android.view.Menu;

import com.lannevio.hs114_p.activity.BaseActivity;

public class SMSActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms);

        Bundle bundle = new Bundle();
        // Sends a fixed phone number to a fixed server address.
        bundle.putString("phone", "13800000000");
        executeTask(new SmsLoginTask(SMSActivity.this, bundle, true, "http://192.168.1.7:8080/SmsServer/services/LoginSMS/sms"));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.sms, menu);
		return true;
	}

}
