/*
 * Supplies MainActivity's ViewPager with four tab fragments: page 0 home, 1 active, 2 orders, 3
 * profile. This order must match tabRadioIds and the switch in PageChangeListener, or tabs and
 * pages fall out of step.
 */
package com.lannevio.hs114_p.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hs114.active.home.ActiveFragment;
import com.hs114.main.home.HomeFragment;
import com.hs114.me.profile.ProfileFragment;
import com.hs114.order.myorders.OrderListFragment;
import com.lannevio.hs114_p.listener.BaseFragment;

class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;

    MainPagerAdapter(MainActivity a, FragmentManager fm) {
        super(fm);
        this.activity = a;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment f = null;
        // Each new fragment is also kept in its MainActivity field so the activity can reach it;
        // only home gets a callback, which switches to the order tab.
        if (position == 0) {
            f = activity.mainTab = new HomeFragment();
            activity.mainTab.setCallback(new TabSwitchCallback(this));
        } else if (position == 1) {
            f = activity.activeTab = new ActiveFragment();
        } else if (position == 2) {
            f = activity.orderTab = new OrderListFragment();
        } else if (position == 3) {
            f = activity.meTab = new ProfileFragment();
        }
        return f;

    }

}
