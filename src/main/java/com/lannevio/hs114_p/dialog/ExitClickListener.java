/*
 * Exit button handler for UpdateDialog: a forced dialog is only dismissed, otherwise the host
 * activity is finished.
 */
package com.lannevio.hs114_p.dialog;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final UpdateDialog dialog;

	ExitClickListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.forced)
			dialog.dismiss();
		else {
			// 关闭当前Activity
			dialog.getActivity().finish();
		}
	}
}
