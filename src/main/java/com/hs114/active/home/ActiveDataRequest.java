/*
 * Handles the banner list response. It parses the JSON into ActiveModel items and stores them on
 * the fragment. When the list is non-empty, it builds the dot indicators and tells the banner
 * adapter to refresh.
 */
package com.hs114.active.home;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;

class ActiveDataRequest extends RequestTask {

    final ActiveFragment fragment;

    public ActiveDataRequest(ActiveFragment fragment,Bundle data, String path) {
        super(data, path);
        this.fragment = fragment;
    }

    @Override
    protected void onResult(String json) {
    	Gson gson = new Gson();
    	// The TypeToken subclass carries the generic List<ActiveModel> type, so Gson builds a
    	// typed list instead of raw maps.
    	fragment.activeModels = gson.fromJson(json, new ActiveListTypeToken(this).getType());
    	if(fragment.activeModels != null && fragment.activeModels.size() > 0) {
    		// The array is sized to the item count first, because addDots fills it by index and
    		// DotPageListener walks its full length.
    		fragment.dots = new ImageView[fragment.activeModels.size()];
        	fragment.addDots(fragment.rootView);
        	this.fragment.adapter.notifyDataSetChanged();
        }
        
    }

}
