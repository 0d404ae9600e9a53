/*
 * Declares the mapped views of the community response item and its six variable fields, leaving
 * the setters abstract so the subclass can pair each store with a dirty bit and a rebind request.
 * The constructor passes the binding component, root and local field count to ViewDataBinding,
 * then stores the views in the final fields. The subclass's executeBindings reads the variable
 * fields, and treats a null visibility flag as false.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class CommunityResponseBindingBase extends ViewDataBinding {
    public final ImageButton commentMenuButton;
    public final ImageView communityResponseAvatar;
    public final TextView communityResponseContentText;
    public final ImageView communityResponseImageView;
    public final CheckBox likeCheckBox;
    public final FrameLayout communityResponseMediaContainer;
    public final ImageButton responseMenuButton;
    public final TextView communityResponseName;
    public final PlayerView communityResponseVideoView;

    /**
     * Written by the subclass setters and read once per pass in executeBindings. They are public,
     * so a direct write skips the dirty bit and reaches the views only when another change or
     * invalidateAll triggers a pass.
     */
    public String mTitleText;
    public String mSubtitleText;
    public String mContentText;
    public Boolean mMediaVisible;
    public Boolean mProgressVisible;
    public Boolean mActionsVisible;

    /**
     * The subclass must pass views in exactly this parameter order. Parameters map to fields by
     * assignment, not by name: avatarImage is stored as communityResponseAvatar, nameText as
     * communityResponseName, and responseVideo as communityResponseVideoView.
     */
    public CommunityResponseBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
        final ImageButton commentMenuButton, final LinearLayout timeLayout, final ImageView avatarImage,
        final TextView timeText, final ImageView responseImage, final CheckBox likeCheckBox,
        final FrameLayout mediaContainer, final ImageButton responseMenuButton, final TextView nameText,
        final PlayerView responseVideo) {
        super(bindingComponent, root, localFieldCount);
        this.commentMenuButton = commentMenuButton;
        this.communityResponseAvatar = avatarImage;
        this.communityResponseContentText = timeText;
        this.communityResponseImageView = responseImage;
        this.likeCheckBox = likeCheckBox;
        this.communityResponseMediaContainer = mediaContainer;
        this.responseMenuButton = responseMenuButton;
        this.communityResponseName = nameText;
        this.communityResponseVideoView = responseVideo;
    }

    /**
     * Each implementation updates its field, marks its own dirty bit and requests a rebind;
     * setting the field alone would leave the views stale.
     */
    public abstract void setProgressVisible(Boolean progressVisible);

    public abstract void setContentText(String contentText);

    public abstract void setSubtitleText(String subtitleText);

    public abstract void setTitleText(String titleText);

    public abstract void setMediaVisible(Boolean mediaVisible);

    public abstract void setActionsVisible(Boolean actionsVisible);
}
