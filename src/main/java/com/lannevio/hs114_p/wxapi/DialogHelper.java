/*
 * Builds and shows a titled two-button alert dialog around a caller-supplied view, unless the
 * owning activity is already finishing.
 */
package com.lannevio.hs114_p.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class DialogHelper {
	/**
	 * Shows a dialog with a custom view and two buttons; returns null when the
	 * owning activity is finishing.
	 */
	public static AlertDialog showDialog(Context context, String title,
			View view, String positiveTxt, String negativeTxt,
			DialogInterface.OnClickListener listener_positive,
			DialogInterface.OnClickListener listener_negative) {
		// A context that is not an activity skips this check, so the dialog is always built for
		// it.
		if (context instanceof Activity) {
			if (((Activity) context).isFinishing()) {
				return null;
			}
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);

		builder.setView(view);

		builder.setPositiveButton(positiveTxt, listener_positive);

		builder.setNegativeButton(negativeTxt, listener_negative);

		// The dialog is created and then shown, so the returned dialog is already visible and
		// callers can dismiss it later.
		AlertDialog dialog = builder.create();
		dialog.show();

		return dialog;
	}
}
