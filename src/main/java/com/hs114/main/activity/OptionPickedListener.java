/*
 * Copies the option at the chosen position into the activity's selectedName and shows it in
 * cityEdit; the position must lie within the options array.
 */
package com.hs114.main.activity;

import com.hs114.main.dialog.ListChoiceListener;

class OptionPickedListener implements
		ListChoiceListener {

	final OptionDialogOpener owner;

	private final String[] options;

	OptionPickedListener(OptionDialogOpener inOwner, String[] inOptions) {
		owner = inOwner;
		options = inOptions;
	}

	@Override
	public void onSelected(int inPosition) {
		owner.owner.selectedName = options[inPosition];
		owner.owner.cityEdit.setText(owner.owner.selectedName);
		
	}

}
