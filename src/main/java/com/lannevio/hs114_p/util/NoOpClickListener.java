/*
 * Dialog button handler that does nothing; it serves as the cancel button of the switch-account
 * prompt, so the stored phone stays unchanged.
 */
package com.lannevio.hs114_p.util;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// do nothing
	}

}
