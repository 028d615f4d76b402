/*
 * Opens an ExtendedChoiceDialog with worktime_type for its titles and owner.getNames(key) for its
 * items, under the tag "yys-dialog"; the pick goes to YysPickListener.
 */
package com.hs114.main.activity;

import com.hs114.main.dialog.ExtendedChoiceDialog;
import com.lannevio.hs114_p.R;

class YysDialogOpener implements
		ActionCallback {

	final FamilyChiefOrderActivity owner;

	private final String key;

	YysDialogOpener(FamilyChiefOrderActivity inOwner, String inKey) {

		owner = inOwner;

		key = inKey;
	}

	@Override
	public void onDialogRequested() {
		String[] names = owner.getResources().getStringArray(R.array.worktime_type);

		ExtendedChoiceDialog dialog = new ExtendedChoiceDialog(new YysPickListener(this), names, owner.getNames(key));

		dialog.show(owner.fragmentManager, "yys-dialog");
	}

}
