/*
 * Dialog button listener that ignores the click; the shared INSTANCE can be passed wherever a
 * button needs a listener but no action.
 */
package app.profile.listeners;

import android.content.DialogInterface;

public final class ProfileNoOpClickListener implements DialogInterface.OnClickListener {
    public static final ProfileNoOpClickListener INSTANCE = new ProfileNoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Intentionally does nothing
    }
}
