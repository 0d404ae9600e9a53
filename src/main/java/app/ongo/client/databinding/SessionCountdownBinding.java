/*
 * Declares a countdown screen's title and subtitle texts, media views and progress bar, plus the
 * title and subtitle values and their getters. The getters return the last value a setter stored,
 * whether or not a rebind has shown it yet.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class SessionCountdownBinding extends ViewDataBinding {

    public final TextView subtitleTextView;

    public final TextView titleTextView;

    public final ImageView image;

    public final PlayerView player;

    public final ProgressBar progressBar;

    public String mSubtitle;

    public String mTitle;

    /**
     * The subclass passes slots 5, 4, 1, 3, 6 and 2, in this parameter order.
     */
    public SessionCountdownBinding(Object bindingComponent, View root, int localFieldCount, View hud,
            ImageView image, TextView titleTextView, PlayerView player, ProgressBar progressBar,
            TextView subtitleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.image = image;
        this.player = player;
        this.progressBar = progressBar;
    }
    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
