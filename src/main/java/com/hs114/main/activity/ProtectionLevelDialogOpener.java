/*
 * Opens a titled choice dialog headed "看护级别", with titles from the worktime_type array and items
 * from owner.getNames(key). A pick goes to ProtectionLevelPickListener, under the dialog tag
 * "ysao-dialog".
 */
package com.hs114.main.activity;

import com.hs114.main.dialog.TitledChoiceDialog;
import com.lannevio.hs114_p.R;

class ProtectionLevelDialogOpener implements
		ActionCallback {

	final FamilyChiefOrderActivity owner;

	private final String key;

	ProtectionLevelDialogOpener(FamilyChiefOrderActivity inOwner, String inKey) {

		owner = inOwner;

		key = inKey;
	}

	@Override
	public void onDialogRequested() {
		String[] names = owner.getResources().getStringArray(R.array.worktime_type);
		TitledChoiceDialog dialog = new TitledChoiceDialog(new ProtectionLevelPickListener(this), names,
				owner.getNames(key), "看护级别");

		dialog.show(owner.fragmentManager, "ysao-dialog");
	}

}
