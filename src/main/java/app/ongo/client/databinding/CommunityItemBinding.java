/*
 * Base binding for a community list item that keeps its title and subtitle text views and declares
 * setCommunity for subclasses; mCommunity holds the OGCommunity value they bind.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import life.ongo.android.app.models.api.community.OGCommunity;

public abstract class CommunityItemBinding extends ViewDataBinding {

    public CommunityItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView image, AppCompatTextView title, AppCompatTextView subtitle) {

        super(bindingComponent, root, localFieldCount);

        this.mTitle = title;

        this.mSubtitle = subtitle;

    }

    public final AppCompatTextView mTitle;

    public final AppCompatTextView mSubtitle;

    public OGCommunity mCommunity;

    public abstract void setCommunity(OGCommunity community);
}
