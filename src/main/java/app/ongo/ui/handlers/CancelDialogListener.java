/*
 * Dialog button listener that only cancels its own dialog; a shared static instance spares callers
 * from allocating one.
 */
package app.ongo.ui.handlers;

import android.content.DialogInterface;


public final class CancelDialogListener implements DialogInterface.OnClickListener {
	public static final CancelDialogListener instance = new CancelDialogListener();

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.cancel();
	}
}
