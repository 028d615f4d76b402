/*
 * Builds a new SingleChoiceDialog from the owner's names each time it is asked, and shows it under
 * the "singleFragment" tag.
 */
package com.hs114.main.activity;

import com.lannevio.hs114_p.dialog.SingleChoiceDialog;

class DialogFragmentOpener implements
		ActionCallback {

	final FamilyChiefOrderActivity owner;

	DialogFragmentOpener(FamilyChiefOrderActivity inOwner) {

		owner = inOwner;
	}

	@Override
	public void onDialogRequested() {
		SingleChoiceDialog dialog = SingleChoiceDialog.newInstance(owner.names);

		dialog.show(owner.fragmentManager, "singleFragment");
	}

}
