/*
 * Keeps the bottom radio tabs in step with the pager. When a page becomes selected, the radio
 * button for that page is checked through MainActivity.checkTab.
 */
package com.lannevio.hs114_p.activity;

import android.support.v4.view.ViewPager;

import com.lannevio.hs114_p.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity a) {
        this.activity = a;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pos) {
        // Positions follow MainPagerAdapter's page order, so page 2 checks the order tab. Any
        // other value checks nothing.
        switch (pos) {
            case 0:
                activity.checkTab(R.id.tab_radio_home);
                break;
            case 1:
                activity.checkTab(R.id.tab_radio_active);
                break;
            case 2:
                activity.checkTab(R.id.tab_radio_order);
                break;
            case 3:
                activity.checkTab(R.id.tab_radio_me);
                break;
        }
    }
}
