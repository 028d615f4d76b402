/*
 * Opens a TitledChoiceDialog without a heading, with worktime_type for its titles and
 * owner.getNames(key) for its items, and routes the pick to ServicePickListener. It uses the same
 * "ysao-dialog" tag as ProtectionLevelDialogOpener.
 */
package com.hs114.main.activity;

import com.hs114.main.dialog.TitledChoiceDialog;
import com.lannevio.hs114_p.R;

class ServiceDialogOpener implements
		ActionCallback {

	final FamilyChiefOrderActivity owner;

	private final String key;

	ServiceDialogOpener(FamilyChiefOrderActivity inOwner, String inKey) {

		owner = inOwner;

		key = inKey;
	}

	@Override
	public void onDialogRequested() {
		String[] names = owner.getResources().getStringArray(R.array.worktime_type);
		TitledChoiceDialog dialog = new TitledChoiceDialog(new ServicePickListener(this), names, owner.getNames(key));

		dialog.show(owner.fragmentManager, "ysao-dialog");
	}

}
