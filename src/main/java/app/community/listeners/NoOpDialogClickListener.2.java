package app.community.listeners;

import android.content.DialogInterface;

/**
 * Shared stateless instance for dialog buttons that need a listener but no action.
 */
final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener2 INSTANCE = new NoOpDialogClickListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // nothing to do, the dialog closes by itself
    }
}
