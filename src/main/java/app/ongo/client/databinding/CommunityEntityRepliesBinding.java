/*
 * Holds typed references to a replies screen's views: an avatar, a text input, the replies list,
 * its swipe refresh container, two toggle buttons and a send button. The subclass constructor
 * passes the views in after the standard binding arguments, and this class keeps them in public
 * final fields.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class CommunityEntityRepliesBinding extends ViewDataBinding {

    public final ImageView avatar;

    public final EditText input;

    public final RecyclerView repliesList;

    public final SwipeRefreshLayout refreshLayout;

    public final ToggleButton toggleOne;

    public final ToggleButton toggleTwo;

    public final Button sendButton;

    public CommunityEntityRepliesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout communityEntityRepliesContainer,
            ImageView communityEntityRepliesAvatar, EditText communityEntityRepliesInput, ImageView communityEntityRepliesRecyclerAvatar,
            RecyclerView communityEntityRepliesRecyclerView, SwipeRefreshLayout communityEntityRepliesSwipeRefresh,
            ToggleButton communityEntityRepliesToggle1, ToggleButton communityEntityRepliesToggle2, Button communityEntityRepliesSendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // avatar takes the communityEntityRepliesAvatar argument, not
        // communityEntityRepliesRecyclerAvatar, and repliesList takes the recycler view argument.
        this.avatar = communityEntityRepliesAvatar;
        this.input = communityEntityRepliesInput;
        this.repliesList = communityEntityRepliesRecyclerView;
        this.refreshLayout = communityEntityRepliesSwipeRefresh;
        // toggleOne and toggleTwo take the toggle arguments numbered 1 and 2, in that order.
        this.toggleOne = communityEntityRepliesToggle1;
        this.toggleTwo = communityEntityRepliesToggle2;
        this.sendButton = communityEntityRepliesSendButton;
    }

}
