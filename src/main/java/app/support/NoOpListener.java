/*
 * Stateless dialog button listener, so the one shared instance can serve every dialog.
 */
package app.support;

import android.content.DialogInterface;

public final class NoOpListener implements DialogInterface.OnClickListener {

    public final static NoOpListener instance = new NoOpListener();

    /**
     * Intentionally does nothing.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

    }
}
