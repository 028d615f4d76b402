/*
 * Maps the checked button of the platform type group to an entry of the owner's options array and
 * stores it as the selected value.
 */
package com.hs114.main.dialog;

import android.widget.RadioGroup;

import com.lannevio.hs114_p.R;

class ChoiceGroupListener implements RadioGroup.OnCheckedChangeListener{

	final ChoiceDialog owner;
	
	ChoiceGroupListener(ChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(group.getId()==R.id.choiceGroup){
			// Three buttons read options 0 to 2, so the array needs at least three entries; any
			// other id leaves the value as it was.
			switch(checkedId){
			case R.id.firstChoiceButton:
				owner.selectedValue=owner.options[0];
				break;
			case R.id.secondChoiceButton:
				owner.selectedValue=owner.options[1];
				break;
			case R.id.thirdChoiceButton:
				owner.selectedValue=owner.options[2];
				break;
			}
		}
	}

}
