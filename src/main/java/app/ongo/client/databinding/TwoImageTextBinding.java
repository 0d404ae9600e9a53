/*
 * Holds two image views and a text view from an inflated layout, each stored as given once the
 * ViewDataBinding superclass has been set up with the binding component, root and local field
 * count.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageTextBinding extends ViewDataBinding {
    // views
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final TextView textView;

    public TwoImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImageView, ImageView secondImageView, TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.textView = textView;
    }

}
