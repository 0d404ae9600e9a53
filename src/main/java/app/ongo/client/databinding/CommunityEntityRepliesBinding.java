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

/**
 * Base binding for the replies screen: an avatar, an input, a list with pull-to-refresh, two
 * toggles and a send button. No layout variables are declared, so all state is set through these
 * final references.
 */
public abstract class CommunityEntityRepliesBinding extends ViewDataBinding {

    public final ImageView communityEntityRepliesAvatar;

    public final EditText communityEntityRepliesInput;

    public final RecyclerView communityEntityRepliesRecyclerView;

    public final SwipeRefreshLayout communityEntityRepliesSwipeRefresh;

    public final ToggleButton communityEntityRepliesToggle1;

    public final ToggleButton communityEntityRepliesToggle2;

    public final Button communityEntityRepliesSendButton;

    /**
     * The argument order is fixed by the concrete binding's casts. Reordering parameters of the
     * same type, such as the two toggles, would still compile but swap the views.
     */
    public CommunityEntityRepliesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout communityEntityRepliesContainer,
            ImageView communityEntityRepliesAvatar, EditText communityEntityRepliesInput, ImageView communityEntityRepliesRecyclerAvatar,
            RecyclerView communityEntityRepliesRecyclerView, SwipeRefreshLayout communityEntityRepliesSwipeRefresh,
            ToggleButton communityEntityRepliesToggle1, ToggleButton communityEntityRepliesToggle2, Button communityEntityRepliesSendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.communityEntityRepliesAvatar = communityEntityRepliesAvatar;
        this.communityEntityRepliesInput = communityEntityRepliesInput;
        this.communityEntityRepliesRecyclerView = communityEntityRepliesRecyclerView;
        this.communityEntityRepliesSwipeRefresh = communityEntityRepliesSwipeRefresh;
        this.communityEntityRepliesToggle1 = communityEntityRepliesToggle1;
        this.communityEntityRepliesToggle2 = communityEntityRepliesToggle2;
        this.communityEntityRepliesSendButton = communityEntityRepliesSendButton;
    }

}
