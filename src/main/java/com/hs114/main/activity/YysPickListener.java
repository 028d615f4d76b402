/*
 * Applies a pick by indexing owner.names and owner.codes at the same position, so both arrays must
 * stay parallel. The joined title and name becomes selectedName, the cityEdit text and
 * orderDescription.
 */
package com.hs114.main.activity;

import com.hs114.main.dialog.ExtendedChoiceListener;

class YysPickListener implements
		ExtendedChoiceListener {

	final YysDialogOpener owner;

	YysPickListener(YysDialogOpener inOwner) {
		owner = inOwner;
	}


	@Override
	public void onSelected(String inTitle, int inPosition) {
				owner.owner.selectedName = com.lannevio.hs114_p.util.StringUtils.concatNonNull(inTitle, owner.owner.names[inPosition]);

				owner.owner.cityEdit.setText(owner.owner.selectedName);

				owner.owner.serviceTypeCode = owner.owner.codes[inPosition];

				owner.owner.orderDescription = owner.owner.selectedName;
	}


}
