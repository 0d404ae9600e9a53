/*
 * Base binding for a tag item that keeps its image, selected icon and label views, plus the tag
 * name that a subclass's setTagName stores and shows.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCatalogTagBinding extends ViewDataBinding {

    public AbstractCatalogTagBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, ImageView selectedIcon, TextView label) {

        super(bindingComponent, root, localFieldCount);

        this.mImage = image;

        this.mSelectedIcon = selectedIcon;

        this.mLabel = label;

    }

    public final ImageView mImage;

    public final ImageView mSelectedIcon;

    public final TextView mLabel;

    /**
     * Last value passed to setTagName; CatalogTagBinding reads it when it rebinds.
     */
    public String mTagName;

    public abstract void setTagName(String tagName);
}
