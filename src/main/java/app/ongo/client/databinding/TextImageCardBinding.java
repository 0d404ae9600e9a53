/*
 * Declares a card binding with four bindable values, three strings and a Boolean, read through
 * plain getters and written through abstract setters, plus five views. Constructor parameters are
 * stored under different field names: the caption view becomes subtitleText, the image
 * avatarImage, the count view countText and the description view footerText.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageCardBinding extends ViewDataBinding {
    // variables
    public String mTitle;
    public String mCaption;
    public String mDescription;
    public Boolean mExpanded;
    // views
    public final AppCompatTextView badgeText;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView avatarImage;
    public final AppCompatTextView countText;
    public final AppCompatTextView footerText;

    public TextImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView itemCardBadgeText, AppCompatTextView itemCardCaption, AppCompatImageView itemCardImage
        , AppCompatTextView itemCardTextCount, AppCompatTextView itemCardTextDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeText = itemCardBadgeText;
        this.subtitleText = itemCardCaption;
        this.avatarImage = itemCardImage;
        this.countText = itemCardTextCount;
        this.footerText = itemCardTextDescription;
    }
    public String getTitle() {
        return mTitle;
    }

    public String getCaption() {
        return mCaption;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Returns the stored Boolean as is, which is null while nothing has been assigned, so callers
     * that unbox it must handle null.
     */
    public Boolean isExpanded() {
        return mExpanded;
    }

    public abstract void setTitle(String Title);

    public abstract void setCaption(String Caption);

    public abstract void setDescription(String Description);

    public abstract void setExpanded(Boolean Expanded);
}
