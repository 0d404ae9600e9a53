/*
 * Abstract binding for an item row that keeps an icon and two text views as public fields, set
 * once from constructor arguments for subclasses and callers to read directly.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemIconTitleBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;


    public ItemIconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, View root, ImageView icon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
