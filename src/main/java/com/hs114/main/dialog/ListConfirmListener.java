/*
 * Reports the static selectedPosition, the last row clicked in any list dialog or 0, then
 * dismisses the dialog.
 */
package com.hs114.main.dialog;

import android.view.View;

/**
 * 单列表确认事件监听器
 *
 */
class ListConfirmListener implements View.OnClickListener{

	final ListChoiceDialog owner;
	
	ListConfirmListener(ListChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View view) {
		owner.listener.onSelected(ListChoiceDialog.selectedPosition);
		owner.dismiss();
	}

}
