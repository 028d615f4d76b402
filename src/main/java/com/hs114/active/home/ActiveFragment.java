/*
 * Builds the activity tab: a paging banner whose pages come from a fetched list, plus a row of dot
 * indicators. onCreateView inflates the layout and wires BannerAdapter and DotPageListener to the
 * banner, then starts the request. ActiveDataRequest later fills activeModels and dots, calls
 * addDots and notifies the adapter. The package-private fields are the state those helper classes
 * share.
 */
package com.hs114.active.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.listener.BaseFragment;
import com.lannevio.hs114_p.model.ActiveModel;
import com.lannevio.hs114_p.widget.ActionBar;
import com.lannevio.hs114_p.widget.AdvertisePageView;

import java.util.List;

/**
 * 活动模块
 */
public class ActiveFragment extends BaseFragment{

	private AdvertisePageView banner = null;
	BannerAdapter adapter = null;
	/**
	 * Null until the request returns; BannerAdapter reports zero pages while it is null.
	 */
	List<ActiveModel> activeModels = null;
	View rootView = null;
	/**
	 * One dot per model, index-aligned with the banner pages, so the page listener can highlight
	 * dots[position].
	 */
	ImageView[] dots = null;
	
	/**
	 * Appends one dot per model to the dot container and marks the first as selected, since the
	 * banner starts on page 0. Requires dots to be sized to activeModels.size() beforehand.
	 */
	void addDots(View rootView) {
		ViewGroup dotContainer = (ViewGroup)rootView.findViewById(R.id.dotContainer);
		for (int i = 0; i < activeModels.size(); i++) {
			ImageView dot = new ImageView(activity);
			// Width, height and margins are raw pixels, not density-independent units.
			LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(10, 10);
			lparams.setMargins(7, 10, 7, 10);
			dot.setLayoutParams(lparams);
			dots[i] = dot;
			if(i == 0) {
				dots[i].setBackgroundResource(R.drawable.dot_selected);
			} else {
				dots[i].setBackgroundResource(R.drawable.dot_normal);
			}
			dotContainer.addView(dots[i]);
		}
	}
	
	public void loadData() {
		Bundle data = new Bundle();
		data.putCharSequence("requestcode", "GetData");
	    data.putCharSequence("TypeNum", "1");
		activity.executeTask(new ActiveDataRequest(this, data, "http://203.0.113.10:8099/AdvertImg.aspx"));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.tab_fragment_one, container, false);
		this.actionBar = (ActionBar)rootView.findViewById(R.id.actionbar);
		this.actionBar.setTitle("活动");
		this.actionBar.hideAllActions();
		
		this.banner = (AdvertisePageView)rootView.findViewById(R.id.banner);
		this.adapter = new BannerAdapter(this);
		banner.setAdapter(adapter);
		banner.setOnPageChangeListener(new DotPageListener(this));
		// Keeps up to 14 pages alive on each side of the current one, so with 15 or fewer items
		// every page stays instantiated while swiping.
		banner.setOffscreenPageLimit(14);
		// The request starts only after the adapter is set, because its result callback notifies
		// that adapter.
		this.loadData();
		
		return rootView;
	}

}
