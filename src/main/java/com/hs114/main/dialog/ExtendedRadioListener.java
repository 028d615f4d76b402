/*
 * Turns the checked span button into the owner's selected index: the first, second and third
 * buttons give 0, 1 and 2.
 */
package com.hs114.main.dialog;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.widget.OnRadioCheckedListener;
import com.lannevio.hs114_p.widget.RadioGroup;

class ExtendedRadioListener implements OnRadioCheckedListener{

	final ExtendedChoiceDialog owner;
	
	ExtendedRadioListener(ExtendedChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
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
		// Any other id leaves the previous index in place, which is zero until a mapped button is
		// checked.
		default:
			break;
		}
	}

}
