/*
 * Toggles the selection flag of the tapped row in an ItemListDialog and redraws the list.
 */
package com.lannevio.hs114_p.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.lannevio.hs114_p.model.DialogItemModel;

class ItemClickListener implements AdapterView.OnItemClickListener {
  final ItemListDialog  dialog;

  ItemClickListener(ItemListDialog dialog) {
    this.dialog= dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
	  ((DialogItemModel)dialog.items.get(position)).setSelect(!((DialogItemModel)dialog.items.get(position)).isSelect());
	  // Refreshes the adapter so the row shows its new state; tapping the same row twice returns
	  // it to its starting state.
	  dialog.adapter.notifyDataSetChanged();
  }
}
