/*
 * Base binding for a title and subtitle TextView pair with two String variables. Subclasses
 * implement setTitle and setSubtitle, and the title and subtitle fields stay null until something
 * assigns them.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;

    public String title;
    public String subtitle;

    public TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String Title);

    public abstract void setSubtitle(String Subtitle);
}
