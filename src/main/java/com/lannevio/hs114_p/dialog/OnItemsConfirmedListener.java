/*
 * Callback the host activity of ItemListDialog implements to receive the item list when the user
 * confirms.
 */
package com.lannevio.hs114_p.dialog;

import com.lannevio.hs114_p.model.DialogItemModel;

import java.util.ArrayList;

public interface OnItemsConfirmedListener {
	public void onItemsConfirmed(ArrayList<DialogItemModel> items);
}
