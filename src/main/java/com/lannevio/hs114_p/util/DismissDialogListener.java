/*
 * Click handler that dismisses the given ConfirmDialog; AuthHelper.showCallServiceDialog wires it
 * to its cancel button.
 */
package com.lannevio.hs114_p.util;

import android.view.View;

import com.lannevio.hs114_p.widget.ConfirmDialog;

class DismissDialogListener implements View.OnClickListener {
	
	private final ConfirmDialog dialog;
	
	DismissDialogListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
