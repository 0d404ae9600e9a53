/*
 * Provides a dialog button listener whose click does nothing, shared as one instance.
 */
package app.ongo.onboarding.listeners;

import android.content.DialogInterface;

/**
 * No-op dialog interface listener.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The class has no state, so this single instance can be reused by any dialog.
     */
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {}
}
