/*
 * Turns the checked span button of the app's own radio group into a zero-based index on the owning
 * dialog.
 */
package com.hs114.main.dialog;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.widget.OnRadioCheckedListener;
import com.lannevio.hs114_p.widget.RadioGroup;

class ChoiceRadioListener implements OnRadioCheckedListener{

	final ChoiceDialog owner;
	
	ChoiceRadioListener(ChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId){
		// Six buttons map to 0 through 5 in order, so the fourth button gives 3; an unknown id
		// keeps the previous index.
		switch(checkedId){
		case R.id.firstSpanRadioButton:
			owner.selectedIndex=0;
			break;
		case R.id.secondSpanRadioButton:
			owner.selectedIndex=1;
			break;
		case R.id.thirdSpanRadioButton:
			owner.selectedIndex=2;
			break;
		case R.id.fourthSpanRadioButton:
			owner.selectedIndex=3;
			break;
		case R.id.fifthSpanRadioButton:	
			owner.selectedIndex=4;
			break;
		case R.id.sixthSpanRadioButton:
			owner.selectedIndex=5;
			break;
		}
	}

}
