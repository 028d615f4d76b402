/*
 * Shows an ItemListDialog built from the owner's dialogModel and keeps it in owner.dialog, so the
 * activity can reach the open dialog later.
 */
package com.hs114.main.activity;

import android.support.v4.app.FragmentManager;

import com.lannevio.hs114_p.dialog.ItemListDialog;

class DatePickerOpener implements
		ActionCallback {

	final FamilyChiefOrderActivity owner;

	DatePickerOpener(FamilyChiefOrderActivity inOwner) {
		owner = inOwner;
	}

	@Override
	public void onDialogRequested() {	
		
		// Uses the support fragment manager directly rather than owner.fragmentManager.
		FragmentManager manager = owner.getSupportFragmentManager();
		owner.dialog = ItemListDialog.newInstance(owner.dialogModel);
		owner.dialog.show(manager, "dialog2");
	}

}
