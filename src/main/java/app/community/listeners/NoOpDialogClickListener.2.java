package app.community.listeners;

import android.content.DialogInterface;

/**
 * Shared stateless instance for dialog buttons that need a listener but no action.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // nothing to do, the dialog closes by itself
    }
}
