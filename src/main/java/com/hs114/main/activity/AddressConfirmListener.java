/*
 * Confirm handler for the address screen. It joins the typed search text with the district chosen
 * from a suggestion, returns the result as the "address" extra with RESULT_OK, then closes the
 * screen.
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.app.Activity;
import android.view.View;

class AddressConfirmListener implements View.OnClickListener {

	final AddressActivity activity;

	AddressConfirmListener(final AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		String inputPart = activity.searchInput.getText().toString().trim();
		// A null selection adds nothing, so only the typed text is returned when no suggestion was
		// tapped.
		String addressPart = activity.selectedAddress == null ? "" : activity.selectedAddress.trim();

		// No separator is added, so search "Park" plus district "Downtown" gives "ParkDowntown".
		String  address = inputPart + addressPart;
		final Intent returnIntent  = new Intent();
		returnIntent.putExtra("address", address);
		activity.setResult(Activity.RESULT_OK, returnIntent);
		activity.finish();

	}


}
