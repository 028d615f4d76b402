/*
 * First-launch welcome screen. If the welcome flag is already stored, it goes straight to
 * MainActivity. Otherwise it shows a pager of welcome images whose last page carries the button
 * that stores the flag.
 */
package com.lannevio.hs114_p.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.PreferencesHelper;

public class HelloActivity extends BaseActivity {

	static int pageImages[] = { R.drawable.welcome_page1,R.drawable.welcome_page2, R.drawable.welcome_page3, R.drawable.welcome_page4 };

	public static String welcomeScreenShownKey = "welcomeScreenShown";

	private ViewPager viewPager;

	final void goToMain() {

		Intent intent = new Intent(getContext(), MainActivity.class);

		startActivity(intent);

		// Finishing removes the welcome screen, so back from MainActivity does not return to it.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		SharedPreferences prefs = PreferencesHelper.getVarsPrefs();

		boolean firstUseConfigItemExist = prefs.getBoolean(welcomeScreenShownKey, false);
		
		if (firstUseConfigItemExist) {

			goToMain();
			
		} else {

			this.setContentView(R.layout.welcome_page);

			viewPager = (ViewPager) findViewById(R.id.vpadd);

			// A limit of 100 is far above the four pages, so every page stays loaded.
			viewPager.setOffscreenPageLimit(100);

			viewPager.setAdapter(new HelloPagerAdapter(this));
		}
	}
}
