/*
 * Starts UpdateService to download from the dialog's url, then closes the dialog.
 */
package com.lannevio.hs114_p.dialog;

import android.content.Intent;
import android.view.View;

import com.lannevio.hs114_p.service.UpdateService;

class UpdateConfirmListener implements View.OnClickListener {
	final UpdateDialog dialog;

	UpdateConfirmListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent updateIntent = new Intent(dialog.getActivity(),
				UpdateService.class);
		// Both values go into the intent as string extras under these keys; dialog.url is passed
		// as given, null included.
		updateIntent.putExtra("Key_App_Name", "ilife");
		updateIntent.putExtra("Key_Down_Url", dialog.url);
		dialog.getActivity().startService(updateIntent);
		dialog.dismiss();// 关闭对话框
	}

}
