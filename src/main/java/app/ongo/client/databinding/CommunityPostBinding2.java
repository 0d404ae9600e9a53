package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a community post row: five bindable variables plus final view references.
 */
public abstract class CommunityPostBinding2 extends ViewDataBinding {

    /**
     * The variable fields are public, but a direct write marks nothing dirty. Go through the
     * setters so the subclass schedules a rebind.
     */
    public String likesText;
    public String timestamp;
    public String contentText;
    /**
     * Boxed, so it can be null. The subclass unboxes null as false.
     */
    public Boolean loading;
    public String userName;
    public final androidx.appcompat.widget.AppCompatTextView allCommentsText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView commentAvatarImage;
    public final android.widget.LinearLayout commentContainer;
    public final androidx.recyclerview.widget.RecyclerView commentRecycler;
    public final android.widget.TextView contentTextView;
    public final android.widget.ImageView imageView;
    public final android.widget.CheckBox likeButton;
    public final android.widget.FrameLayout mediaContainer;
    public final android.widget.ImageButton menuButton;
    public final android.widget.ImageView userAvatarImage;
    public final android.widget.TextView subtitleText;
    public final com.google.android.exoplayer2.ui.PlayerView videoPlayer;

    /**
     * The argument order must match the subclass's slot casts. rootLayout is the root view, from
     * slot 0.
     */
    public CommunityPostBinding2(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout actionsContainer
            , androidx.appcompat.widget.AppCompatTextView allCommentsText
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView commentAvatarImage
            , android.widget.LinearLayout commentContainer
            , androidx.recyclerview.widget.RecyclerView commentRecycler
            , android.widget.TextView contentTextView
            , android.widget.LinearLayout headerContainer
            , android.widget.ImageView imageView
            , android.widget.CheckBox likeButton
            , android.widget.FrameLayout mediaContainer
            , android.widget.ImageButton menuButton
            , android.widget.ImageView userAvatarImage
            , android.widget.TextView subtitleText
            , com.google.android.exoplayer2.ui.PlayerView videoPlayer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.allCommentsText = allCommentsText;
        this.rootLayout = rootLayout;
        this.commentAvatarImage = commentAvatarImage;
        this.commentContainer = commentContainer;
        this.commentRecycler = commentRecycler;
        this.contentTextView = contentTextView;
        this.imageView = imageView;
        this.likeButton = likeButton;
        this.mediaContainer = mediaContainer;
        this.menuButton = menuButton;
        this.userAvatarImage = userAvatarImage;
        this.subtitleText = subtitleText;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Each setter stores the value, sets its own dirty bit, notifies listeners and requests a
     * rebind.
     */
    public abstract void setLikesText(String likesText);

    public abstract void setTimestamp(String timestamp);

    public abstract void setContentText(String contentText);

    public abstract void setLoading(Boolean loading);

    public abstract void setUserName(String userName);
}
