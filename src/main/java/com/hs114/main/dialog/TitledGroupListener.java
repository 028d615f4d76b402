/*
 * Maps the first and second buttons of choiceGroup to options 0 and 1 and stores the result as the
 * owner's value.
 */
package com.hs114.main.dialog;

import android.widget.RadioGroup;

import com.lannevio.hs114_p.R;

class TitledGroupListener implements RadioGroup.OnCheckedChangeListener{

	final TitledChoiceDialog owner;
	
	TitledGroupListener(TitledChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Events from other group ids, and any other button id, leave the value unchanged.
		if(group.getId()==R.id.choiceGroup){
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
