/*
 * A shared, stateless dialog button listener whose onClick ignores both the dialog and the button
 * index and does nothing.
 */
package app.community.listeners;

import android.content.DialogInterface;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    public static final ActionDialogClickListener instance = new ActionDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
