/*
 * Shows the test_activity layout and inherits BaseActivity's portrait lock, pan input mode and
 * finish-on-back handling.
 */
package com.lannevio.hs114_p.Test;

import android.os.Bundle;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;

public class TestActivity
    extends BaseActivity
{


    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.test_activity);
    }
}
