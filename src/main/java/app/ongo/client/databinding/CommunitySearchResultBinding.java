/*
 * Declares the avatar view and the title and subtitle variables of a search result row; a subclass
 * stores the strings and refreshes the text views through the two abstract setters.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CommunitySearchResultBinding extends ViewDataBinding {

    public final ImageView communitySearchResultAvatar;

    public String mSubtitle;

    public String mTitle;

    public CommunitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView community_search_result_avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.communitySearchResultAvatar = community_search_result_avatar;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
