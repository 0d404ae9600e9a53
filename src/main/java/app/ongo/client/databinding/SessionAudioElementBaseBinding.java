/*
 * Abstract binding for an audio item. It keeps the player view and the title text view, and holds
 * two bound values, title and loading, whose setters subclasses implement to record changes.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SessionAudioElementBaseBinding extends ViewDataBinding {
    public final com.google.android.exoplayer2.ui.SimpleExoPlayerView playerView;
    public final android.widget.TextView titleView;

    public String mTitle;
    public Boolean mLoading;

public SessionAudioElementBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.exoplayer2.ui.SimpleExoPlayerView playerView
        , android.widget.TextView titleView
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.titleView = titleView;
}
    /**
     * Returns the field as is, which is null until a setter or a direct write sets it.
     */
    public Boolean getLoading() {
        return mLoading;
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(String Title);

    public abstract void setLoading(Boolean Loading);
}
