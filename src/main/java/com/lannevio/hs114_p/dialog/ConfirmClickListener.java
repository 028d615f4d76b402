/*
 * Passes an ItemListDialog's item list, with its current selection flags, to the dialog's listener
 * on confirm; the dialog stays open.
 */
package com.lannevio.hs114_p.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final ItemListDialog dialog;

	ConfirmClickListener(ItemListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.listener.onItemsConfirmed(dialog.items);
	}

}
