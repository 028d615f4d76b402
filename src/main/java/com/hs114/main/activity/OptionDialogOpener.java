/*
 * Shows a ListChoiceDialog over the given options; the same array goes to OptionPickedListener, so
 * a chosen position maps back to its text.
 */
package com.hs114.main.activity;

import com.hs114.main.dialog.ListChoiceDialog;

class OptionDialogOpener implements
		ActionCallback {

	final FamilyChiefOrderActivity owner;

	private final  String[] options;

	OptionDialogOpener(FamilyChiefOrderActivity inOwner, String[] inOptions) {

		owner = inOwner;

		options = inOptions;
	}

	@Override
	public void onDialogRequested() {
		ListChoiceDialog dialog = new ListChoiceDialog(new OptionPickedListener(this, options), options);

		dialog.show(owner.fragmentManager, "");
	}

}
