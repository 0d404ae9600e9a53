/*
 * Abstract data-binding base for the set header in the session preview, holding its container,
 * count text, icon and title as final public fields. SessionPreviewSetHeaderBindingImpl fills it
 * from its mapped views.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSessionPreviewSetHeaderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final TextView headerCountText;

    @NonNull
    public final ImageView headerIconImage;

    @NonNull
    public final TextView headerTitleText;

    /**
     * This order differs from the layout's id order: SessionPreviewSetHeaderBindingImpl passes
     * slots 1, 4, 3 and 2 so that container, count, icon and title line up.
     */
    public BaseSessionPreviewSetHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerContainer
        , TextView headerCountText
        , ImageView headerIconImage
        , TextView headerTitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.headerCountText = headerCountText;
        this.headerIconImage = headerIconImage;
        this.headerTitleText = headerTitleText;
    }

}
