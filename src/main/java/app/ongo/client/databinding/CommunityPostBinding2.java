/*
 * Declares the bindable values and the view references of a community post item. The values are a
 * user name, timestamp, content text, likes text and a loading flag. The views include avatars, a
 * media container with image and video player, a like checkbox, a menu button and the comment
 * views. The getters return the m-fields directly, and the abstract setters are where a subclass
 * stores a new value and arranges a refresh. In CommunityPostBindingImpl, assigning an m-field
 * directly sets no dirty bit, so the views pick up the change only on a pass triggered some other
 * way.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CommunityPostBinding2 extends ViewDataBinding {

    /**
     * Current variable values. Each stays null until its setter runs, and the views show whatever
     * the field holds at the next binding pass.
     */
    public String mLikesText;
    public String mTimestamp;
    public String mContentText;
    public Boolean mLoading;
    public String mUserName;
    public final androidx.appcompat.widget.AppCompatTextView allCommentsText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView communityPostCommentAvatar;
    public final android.widget.LinearLayout commentContainer;
    public final androidx.recyclerview.widget.RecyclerView commentRecycler;
    public final android.widget.TextView communityPostContentTextView;
    public final android.widget.ImageView communityPostImageView;
    public final android.widget.CheckBox likeButton;
    public final android.widget.FrameLayout communityPostMediaContainer;
    public final android.widget.ImageButton menuButton;
    public final android.widget.ImageView communityPostUserAvatar;
    public final android.widget.TextView subtitleText;
    public final com.google.android.exoplayer2.ui.PlayerView communityPostVideoView;

    /**
     * Receives views that a subclass has already located. The ViewDataBinding base is built first,
     * then the views are kept as final fields; parameters of the same type are matched only by
     * position.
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
        this.communityPostCommentAvatar = commentAvatarImage;
        this.commentContainer = commentContainer;
        this.commentRecycler = commentRecycler;
        this.communityPostContentTextView = contentTextView;
        this.communityPostImageView = imageView;
        this.likeButton = likeButton;
        this.communityPostMediaContainer = mediaContainer;
        this.menuButton = menuButton;
        this.communityPostUserAvatar = userAvatarImage;
        this.subtitleText = subtitleText;
        this.communityPostVideoView = videoPlayer;
    }
    public String getLikesText() {
        return mLikesText;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public String getContentText() {
        return mContentText;
    }

    /**
     * Returns the boxed flag, which is null until setLoading runs. Unboxing the result directly at
     * that point throws a NullPointerException.
     */
    public Boolean isLoading() {
        return mLoading;
    }

    public String getUserName() {
        return mUserName;
    }


    /**
     * In CommunityPostBindingImpl, each setter stores its value, sets its own dirty bit, notifies
     * listeners and requests a rebind.
     */
    public abstract void setLikesText(String likesText);

    public abstract void setTimestamp(String timestamp);

    public abstract void setContentText(String contentText);

    public abstract void setLoading(Boolean loading);

    public abstract void setUserName(String userName);
}
