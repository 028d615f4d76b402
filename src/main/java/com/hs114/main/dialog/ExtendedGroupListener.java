/*
 * Stores options[0] or options[1] as the owner's selected value when the first or second button in
 * choiceGroup is checked.
 */
package com.hs114.main.dialog;

import android.widget.RadioGroup;

import com.lannevio.hs114_p.R;

class ExtendedGroupListener implements RadioGroup.OnCheckedChangeListener{

	final ExtendedChoiceDialog owner;
	
	ExtendedGroupListener(ExtendedChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(group.getId()==R.id.choiceGroup){
			// Only two buttons are mapped, so the options array needs two entries; other ids
			// change nothing.
			switch(checkedId){
			case R.id.firstChoiceButton:
				owner.selectedValue=owner.options[0];
				break;
			case R.id.secondChoiceButton:
				owner.selectedValue=owner.options[1];
				break;
			}
		}
	}

}
