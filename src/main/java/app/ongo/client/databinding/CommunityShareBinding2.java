package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the share row at the top of the community feed: the user's avatar, the
 * new-post prompt and the camera button. It declares no layout variables.
 */
public abstract class CommunityShareBinding2 extends ViewDataBinding {
    public final ImageView avatar;
    public final TextView shareButton;
    public final ImageView cameraButton;

    public CommunityShareBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar, TextView shareButton, ImageView cameraButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.shareButton = shareButton;
        this.cameraButton = cameraButton;
    }
}
