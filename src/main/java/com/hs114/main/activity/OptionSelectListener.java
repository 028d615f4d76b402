/*
 * On a choice, sets the activity's orderDescription from the chosen name and option, and shows the
 * menu title followed by it in cityEdit. serviceTypeCode is taken from the menu rather than from
 * the position, so menu must be non-null.
 */
package com.hs114.main.activity;

import com.hs114.main.dialog.ChoiceListener;

class OptionSelectListener implements
		ChoiceListener {

	final private String[] options;
	final ActingDriverDialogListener owner;

	OptionSelectListener(ActingDriverDialogListener inOwner, String[] inOptions) {
		owner = inOwner;
		options = inOptions;
	}

	@Override
	public void onSelected(String inName, int inPosition) {
		owner.owner.orderDescription = com.lannevio.hs114_p.util.StringUtils
				.concatNonNull(inName, options[inPosition]);
		owner.owner.cityEdit.setText(owner.owner.menu.getmTitle() + owner.owner.orderDescription);
		owner.owner.serviceTypeCode = owner.owner.menu.getmCode();
	}

}
