/*
 * Translates the checked button in choiceGroup into the owner's answer: first button 1, second
 * button 0.
 */
package com.hs114.main.dialog;

import android.widget.RadioGroup;

import com.lannevio.hs114_p.R;

class YesNoGroupListener implements RadioGroup.OnCheckedChangeListener{

	final YesNoDialog owner;
	
	YesNoGroupListener(YesNoDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(group.getId()==R.id.choiceGroup){
			// Other ids leave the answer as it was, which is -1 until a button is checked.
			switch(checkedId){
			case R.id.firstChoiceButton:
				owner.selectedValue=1;
				break;
			case R.id.secondChoiceButton:
				owner.selectedValue=0;
				break;
			}
		}
	}

}
