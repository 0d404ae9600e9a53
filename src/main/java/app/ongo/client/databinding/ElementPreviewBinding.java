/*
 * Base binding for a layout with a title TextView, an icon ImageView and a content TextView, plus
 * an OGElement variable in the public element field. Subclasses implement setElement. The base
 * class stores the three views and reads nothing from element itself.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import life.ongo.android.app.models.api.session.OGElement;

public abstract class ElementPreviewBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView contentView;

    public OGElement element;

    public ElementPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView iconView
        , TextView contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.contentView = contentView;
    }

    public abstract void setElement(OGElement Element);
}
