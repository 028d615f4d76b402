/*
 * Shows one activity image, reading its relative path from the launching intent's "imaurl" extra
 * and prefixing a fixed base address. The action bar's left button finishes the activity and its
 * right button starts a call, through the two listener classes in this package.
 */
package com.hs114.active.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.widget.ActionBar;

public class ActiveDetailedActivity extends BaseActivity {
	
	private ImageView image = null;
	private String imageUrl = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// If the extra is absent, the activity finishes before setContentView, so no view lookups
		// run without a layout. The return is needed because finish() does not end onCreate.
		this.imageUrl = (String) this.getIntent().getCharSequenceExtra("imaurl");
		if(imageUrl == null) {
			this.finish();
			return;
		}
		setContentView(R.layout.activity_active_detailed);
		
		this.actionBar = (ActionBar)findViewById(R.id.actionbar);
		this.actionBar.setTitle("活动详情");
		this.actionBar.setLeftIconAction(R.drawable.navbar_back_icon, new FinishClickListener(this));
		this.actionBar.setRightIconAction(R.drawable.navbar_call_icon, new CallClickListener(this));
		
		this.image = (ImageView) this.findViewById(R.id.image);
		// adjustViewBounds with CENTER_INSIDE keeps the image's aspect ratio and never enlarges it
		// beyond its own size.
		image.setAdjustViewBounds(true);
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		ImageLoaderUtils.displayImage(image, "http://203.0.113.10:8099/" + imageUrl);
	}

}
