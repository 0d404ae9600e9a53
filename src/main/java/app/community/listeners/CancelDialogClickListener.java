package app.community.listeners;

import android.content.DialogInterface;

/**
 * Shared stateless instance used as the cancel button of the sort dialog; it performs no action.
 */
public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // nothing to do, the dialog closes by itself
    }
}
