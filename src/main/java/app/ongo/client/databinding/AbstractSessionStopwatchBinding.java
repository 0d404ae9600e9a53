/*
 * Base binding for a stopwatch session element that keeps an image, a video player view, a
 * progress bar, two text views and an action button, plus three string values. Subclasses
 * implement the setters, which store into the fields that the getters here read back.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class AbstractSessionStopwatchBinding extends ViewDataBinding {

    public AbstractSessionStopwatchBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, PlayerView player, ProgressBar progressBar, TextView titleView, TextView descriptionView, Button actionButton) {

        super(bindingComponent, root, localFieldCount);

        this.mImage = image;

        this.mPlayer = player;

        this.mProgressBar = progressBar;

        this.mTitleView = titleView;

        this.mDescriptionView = descriptionView;

        this.mActionButton = actionButton;

    }

    public final ImageView mImage;

    public final PlayerView mPlayer;

    public final ProgressBar mProgressBar;

    public final TextView mTitleView;

    public final TextView mDescriptionView;

    public final Button mActionButton;

    /**
     * These stay null until their setter runs; each getter returns whatever the last setter call
     * stored, null included.
     */
    public String mSubtitle;

    public String mTitle;

    public String mDescription;
    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }


    public abstract void setSubtitle(String subtitle);
    public abstract void setTitle(String title);
    public abstract void setDescription(String description);
}
