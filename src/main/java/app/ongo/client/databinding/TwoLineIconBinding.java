/*
 * Abstract binding for a two-line row with an icon. It keeps primary and secondary TextViews and
 * an ImageView as public final fields, copied once from constructor arguments, and adds no binding
 * logic of its own.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoLineIconBinding extends ViewDataBinding {
    public final TextView secondaryText;
    public final ImageView iconView;
    public final TextView primaryText;


    public TwoLineIconBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.iconView = iconView;
    }
}
