/*
 * Receives the button chosen in the yes/no dialog opened by TutorOrderTouchListener and writes the
 * matching text into the tutor activity's gender field.
 */
package com.hs114.main.activity;

import com.hs114.main.dialog.YesNoListener;

class TutorChoiceListener implements YesNoListener {

	String               text;
	final TutorOrderTouchListener owner;

	TutorChoiceListener(final TutorOrderTouchListener owner) {
		this.owner = owner;
		text = null;
	}

	@Override
	public void onSelected(final int buttonId) {
		switch (buttonId) {
			case 0:
				text = "";
				break;
			case 1:
				text = "";
				break;
		}
		// Button ids other than 0 and 1 leave text as it was: null on the first call, otherwise
		// the last value set.
		owner.activity.genderEditText.setText(text);
	}
}
