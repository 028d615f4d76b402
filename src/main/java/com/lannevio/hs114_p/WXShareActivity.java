/*
 * Screen with no layout of its own that shows a share dialog as soon as it is created. The
 * intent's type picks the share target, and its text becomes the dialog title. The prefilled input
 * box and the API handle go to ShareDialogClickListener, which sends the request and finishes this
 * activity.
 */
package com.lannevio.hs114_p;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout.LayoutParams;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.wxapi.DialogHelper;

public class WXShareActivity extends BaseActivity {

	/**
	 * Package-private so the dialog listener can call sendReq on it.
	 */
	IWXAPI wxApi;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = this.getIntent();
		final int type = intent.getIntExtra("type", 0);//0  朋友圈  1  微信好友
		String title = intent.getStringExtra("text");
		
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		final EditText inputText = new EditText(this);
    	inputText.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
    	inputText.setText(R.string.app_share_content_pyq);
    	DialogInterface.OnClickListener dlglistener = new ShareDialogClickListener(this, inputText, type);
    	DialogHelper.showDialog(this, title, inputText, getString(R.string.confirm), getString(R.string.app_cancel), dlglistener, null);
	}
	
	/**
	 * Appends the current millisecond time to the prefix; a null prefix yields the bare time, so
	 * null and 1000 give "1000".
	 */
	String appendTimestamp(String data) {
    	return (data == null) ? String.valueOf(System.currentTimeMillis()) : (data+System.currentTimeMillis());
    } 
	
}
