/*
 * Click handler that asks the owning TestPopActivity to show its popup on each click.
 */
package com.lannevio.hs114_p;

import android.view.View;

class TestPopClickListener
    implements View.OnClickListener
{
    TestPopClickListener(TestPopActivity activity)
    {
       this.activity = activity;
    }

    @Override public void onClick(View v)
    {
      activity.showPopup();
    }

    final TestPopActivity activity;
}
