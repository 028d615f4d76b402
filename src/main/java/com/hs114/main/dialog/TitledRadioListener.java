/*
 * Maps the first three span buttons to indexes 0, 1 and 2 on the owning titled dialog.
 */
package com.hs114.main.dialog;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.widget.OnRadioCheckedListener;
import com.lannevio.hs114_p.widget.RadioGroup;

class TitledRadioListener implements OnRadioCheckedListener{

	final TitledChoiceDialog owner;
	
	TitledRadioListener(TitledChoiceDialog owner){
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
		// Any other checked id keeps the previously stored index, which starts at zero.
		default:
			break;
		}
	}

}
