/*
 * Abstract data-binding base for a layout with a title, a RecyclerView and a footer. It holds the
 * three views as final public fields that callers read once the binding is built.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseContentRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView contentRecyclerView;

    @NonNull
    public final TextView footerText;

    /**
     * A subclass must pass the views in this order. They are stored as given and, being final, are
     * never replaced afterwards.
     */
    public BaseContentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , RecyclerView contentRecyclerView
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentRecyclerView = contentRecyclerView;
        this.footerText = footerText;
    }

}
