/*
 * Abstract binding for a session information card. It holds the card title and cancel button; a
 * media area with an image, an ExoPlayer SimpleExoPlayerView and a progress bar; the activity's
 * title and description texts; and an activity history list with its title. A subclass locates
 * these views and passes them to the constructor. No bindable variables are declared, so the
 * card's content is set directly through the public view fields.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public abstract class SessionInfoCardBinding extends ViewDataBinding {

    public final RecyclerView activityHistoryRecycler;
    public final ImageView activityImage;
    public final FrameLayout mediaContainer;
    public final SimpleExoPlayerView activityPlayer;
    public final ProgressBar activityProgress;
    public final TextView activityTitle;
    public final TextView activityDescription;
    public final ImageButton cancelButton;
    public final TextView historyTitle;
    public final TextView cardTitle;

    /**
     * Parameter order differs from field order: the first view argument is the history
     * RecyclerView and the last is the card title. A subclass must therefore follow this signature
     * exactly, or views land in the wrong fields or fail the type check.
     */
    public SessionInfoCardBinding(Object bindingComponent,
                                  View root,
                                  int bindingIndex,
                                  RecyclerView recyclerView,
                                  TextView historyTitle,
                                  LinearLayout historyContainer,
                                  ImageView activityImage,
                                  FrameLayout mediaContainer,
                                  SimpleExoPlayerView activityPlayer,
                                  ProgressBar activityProgress,
                                  LinearLayout activityTitleContainer,
                                  TextView activityDescription,
                                  TextView activityTitle,
                                  ImageButton cancelButton,
                                  TextView cardTitle) {
        super(bindingComponent, root, bindingIndex);
        this.activityHistoryRecycler = recyclerView;
        this.cardTitle = cardTitle;
        this.activityImage = activityImage;
        this.mediaContainer = mediaContainer;
        this.activityPlayer = activityPlayer;
        this.activityProgress = activityProgress;
        this.activityTitle = activityTitle;
        this.activityDescription = activityDescription;
        this.cancelButton = cancelButton;
        this.historyTitle = historyTitle;
    }
}
