/*
 * Moves the pager to the page whose index equals the checked radio button's position in
 * tabRadioIds.
 */
package com.lannevio.hs114_p.activity;

import android.widget.RadioGroup;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    TabCheckListener(MainActivity a) {
        this.activity = a;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int id) {
        for (int i = 0; i < this.activity.tabRadioIds.length; ++i) {
            if (id == this.activity.tabRadioIds[i]) {
                // false turns off the scroll animation; an id missing from the array leaves the
                // page unchanged.
                activity.pager.setCurrentItem(i, false);
                break;
            }
        }
    }
}
