/*
 * Activity that adds no behaviour beyond BaseActivity and sets no content view of its own.
 */
package com.lannevio.hs114_p;

import android.os.Bundle;

import com.lannevio.hs114_p.activity.BaseActivity;

public class MMEntryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
