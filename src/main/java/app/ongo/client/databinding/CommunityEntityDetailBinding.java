/*
 * Declares the view references and two variables, a visibility flag and a hint text, for a detail
 * screen with a list, swipe refresh and reply controls. A concrete subclass passes the views in
 * through the constructor and implements the two setters, which store the value and request a
 * rebind.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class CommunityEntityDetailBinding extends ViewDataBinding {

    public final RecyclerView communityEntityDetailRecyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final ImageView attachmentButton;

    public final ImageView avatar;

    public final Button replyButton;

    public final EditText replyInput;

    public final ImageView attachmentPreview;

    public final ImageView attachmentRemoveButton;

    /**
     * Nullable Boolean written by setVisible; the subclass's binding pass treats null as hidden.
     */
    public Boolean mVisible;

    public String mHint;

    public CommunityEntityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView communityEntityDetailRecyclerView,
            SwipeRefreshLayout communityEntityDetailSwipeRefresh, ImageView communityEntityReplyAttachmentButton,
            ImageView communityEntityReplyAvatar, Button communityEntityReplyButton, EditText communityEntityReplyInput,
            ImageView communityShareAttachmentPreview, ImageView communityShareAttachmentRemoveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.communityEntityDetailRecyclerView = communityEntityDetailRecyclerView;
        // The swipe refresh argument is stored as refreshLayout, and the attachment and reply
        // arguments are stored under shorter names.
        this.refreshLayout = communityEntityDetailSwipeRefresh;
        this.attachmentButton = communityEntityReplyAttachmentButton;
        this.avatar = communityEntityReplyAvatar;
        this.replyButton = communityEntityReplyButton;
        this.replyInput = communityEntityReplyInput;
        this.attachmentPreview = communityShareAttachmentPreview;
        this.attachmentRemoveButton = communityShareAttachmentRemoveButton;
    }
    /**
     * Returns the last value given to setVisible, or null if none has been set.
     */
    public Boolean getVisible() {
        return mVisible;
    }


    public abstract void setVisible(Boolean visible);

    public abstract void setHint(String hint);
}
