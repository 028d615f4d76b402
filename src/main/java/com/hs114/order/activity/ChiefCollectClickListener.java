/*
 * Click handler that asks the server to add the chief shown in ChiefInfoActivity to the current
 * user's collection. It builds a request Bundle and hands a ChiefFavoriteTask to the activity to
 * run.
 */
package com.hs114.order.activity;

import android.os.Bundle;
import android.view.View;

import com.lannevio.hs114_p.util.PreferencesHelper;

class ChiefCollectClickListener implements View.OnClickListener {

	final ChiefInfoActivity chiefInfoActivity;
	
	ChiefCollectClickListener(ChiefInfoActivity chiefInfoActivity) {
		this.chiefInfoActivity = chiefInfoActivity;
	}

	@Override
	public void onClick(View v) {
		Bundle params = new Bundle();
		params.putCharSequence("FunctionID", "60052");
		params.putCharSequence("Uid", PreferencesHelper.getVarsPrefs().getString("correntUserTel", ""));
		params.putCharSequence("", chiefInfoActivity.service.getId() + "");
		ChiefFavoriteTask collect = new ChiefFavoriteTask(chiefInfoActivity, params, "http://203.0.113.10:8099/Collec.aspx");
		// The activity runs the task. This listener keeps no state between clicks.
		chiefInfoActivity.executeTask(collect);
	}
}
