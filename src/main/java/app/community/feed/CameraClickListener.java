/*
 * Logs a debug message when the camera control is tapped; the stored holder is not used by the
 * click.
 */
package app.community.feed;

import android.view.View;

public final class CameraClickListener implements View.OnClickListener {
    public final SecondaryStubViewHolder owner;

    public CameraClickListener(SecondaryStubViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
            timber.log.Timber.d("camera");
    }
}
