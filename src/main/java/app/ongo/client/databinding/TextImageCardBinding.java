package app.ongo.client.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base with four variables set through the setters below. mExpanded is a Boolean and may be null.
 */
public abstract class TextImageCardBinding extends ViewDataBinding {
    // variables
    public String mTitle;
    public String mCaption;
    public String mDescription;
    public Boolean mExpanded;
    // views
    public final AppCompatTextView itemCardBadgeText;
    public final AppCompatTextView itemCardCaption;
    public final AppCompatImageView itemCardImage;
    public final AppCompatTextView itemCardTextCount;
    public final AppCompatTextView itemCardTextDescription;

    /**
     * All five views passed in are kept as fields.
     */
    public TextImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView itemCardBadgeText, AppCompatTextView itemCardCaption, AppCompatImageView itemCardImage
        , AppCompatTextView itemCardTextCount, AppCompatTextView itemCardTextDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCardBadgeText = itemCardBadgeText;
        this.itemCardCaption = itemCardCaption;
        this.itemCardImage = itemCardImage;
        this.itemCardTextCount = itemCardTextCount;
        this.itemCardTextDescription = itemCardTextDescription;
    }
    public abstract void setTitle(String Title);

    public abstract void setCaption(String Caption);

    public abstract void setDescription(String Description);

    public abstract void setExpanded(Boolean Expanded);
}
