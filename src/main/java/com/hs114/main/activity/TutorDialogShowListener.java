/*
 * Each time a dialog is requested, builds a new ItemListDialog from the activity's dialogModel,
 * keeps it in dialogView, and shows it under the tag "dialog2" with the support fragment manager.
 */
package com.hs114.main.activity;

import android.support.v4.app.FragmentManager;

import com.lannevio.hs114_p.dialog.ItemListDialog;

class TutorDialogShowListener implements ActionCallback {
	final TutorOrderActivity activity;

	TutorDialogShowListener(final TutorOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogRequested() {
		final FragmentManager fragmentManager = activity.getSupportFragmentManager();
		activity.dialogView = ItemListDialog.newInstance(activity.dialogModel);
		activity.dialogView.show(fragmentManager, "dialog2");
	}
}
