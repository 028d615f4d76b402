/*
 * Callback handed to the home fragment; execute asks MainActivity, reached through the adapter's
 * field, to check the order tab.
 */
package com.lannevio.hs114_p.activity;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.listener.Callback;

class TabSwitchCallback implements Callback {
    final MainPagerAdapter adapter;

    TabSwitchCallback(MainPagerAdapter a) {
        this.adapter = a;
    }

    @Override
    public void execute() {
        // 跳转到订单列表
        this.adapter.activity.checkTab(R.id.tab_radio_order);
    }
}
