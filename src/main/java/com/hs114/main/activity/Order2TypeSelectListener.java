/*
 * Handles a tap on an item in the service type dialog. It stores the matching code and name on
 * Order2Activity and shows them in a toast.
 */
package com.hs114.main.activity;

import android.content.DialogInterface;

import com.lannevio.hs114_p.util.DisplayUtils;

class Order2TypeSelectListener implements DialogInterface.OnClickListener {

    final Order2Activity activity;
    
    Order2TypeSelectListener(Order2Activity order2Activity) {
	activity = order2Activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	// typeCodes and typeNames are parallel arrays read at the tapped position, which.
	activity.serviceTypeId = activity.typeCodes[which];
	activity.selectedType = activity.typeNames[which];
	DisplayUtils.showToast(activity.typeNames[which] + ":" + activity.typeCodes[which]);

    }

}
