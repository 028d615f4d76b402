/*
 * On click, removes the container's second child and then starts a direct phone call to the fixed
 * service number.
 */
package com.lannevio.smallshop.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

class CallServiceClickListener implements View.OnClickListener {

	final SmallShopOrderInfoActivity activity;
	
	private final RelativeLayout container;
	
	CallServiceClickListener(SmallShopOrderInfoActivity activity, RelativeLayout container) {
		this.activity = activity;
		this.container = container;
	}
	
	@Override
	public void onClick(View v) {
		container.removeViewAt(1);
		
		// ACTION_CALL places the call without a dialer confirmation step and needs the CALL_PHONE
		// permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
		activity.startActivity(intent);
	}

}
