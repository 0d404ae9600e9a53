/*
 * Holds the image, ExoPlayer view and progress bar of a session summary media item, as given by a
 * subclass. It has no bound values.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public abstract class SessionSummaryProgressMediaBinding extends ViewDataBinding {

    public final ImageView image;

    public final SimpleExoPlayerView player;

    public final ProgressBar progressBar;

    /**
     * The subclass passes slots 2, 1 and 3, in this order.
     */
    public SessionSummaryProgressMediaBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView image, SimpleExoPlayerView player, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.player = player;
        this.progressBar = progressBar;
    }
}
