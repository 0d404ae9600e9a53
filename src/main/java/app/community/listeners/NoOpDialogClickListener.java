/*
 * Dialog button listener that does nothing on click; its one shared object is published twice, as
 * instance and as INSTANCE, both referring to the same object.
 */
package app.community.listeners;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();
    public static final NoOpDialogClickListener INSTANCE = instance;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // nothing to do, the dialog closes by itself
    }
}
