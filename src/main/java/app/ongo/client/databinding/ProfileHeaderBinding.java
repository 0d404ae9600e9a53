/*
 * Declares the avatar view and six bound strings of a profile header. The abstract setters are
 * implemented by the subclass to store a value and refresh its text view.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final ImageView avatarImage;

    /**
     * These are plain fields that the subclass reads during a rebind. Only the setters mark them
     * dirty, so writing a field directly does not refresh its view.
     */
    public String followerCount;

    public String location;

    public String postCount;

    public String followingCount;

    public String website;

    public String displayName;

    public ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView profileAvatarImageView, LinearLayout profileHeaderContainer) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = profileAvatarImageView;
    }
    public abstract void setFollowerCount(String followerCount);

    public abstract void setLocation(String location);

    public abstract void setPostCount(String postCount);

    public abstract void setFollowingCount(String followingCount);

    public abstract void setWebsite(String website);

    public abstract void setDisplayName(String displayName);
}
