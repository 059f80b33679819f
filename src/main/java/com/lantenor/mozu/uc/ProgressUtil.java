/*
 * Thin wrappers that show a ProgressDialog with a title and message, and dismiss one, skipping
 * null.
 */
package com.lantenor.mozu.uc;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressUtil {

	public static ProgressDialog show(Context context, String title, String message) {
		return ProgressDialog.show(context, title, message);
	}

	public static void dismiss(ProgressDialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
