/*
 * Holds typed references to a card header's views, which a subclass constructor passes in after
 * the usual binding arguments.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends ViewDataBinding {

    public final AppCompatTextView messageView;

    public final AppCompatImageView icon;

    public final AppCompatTextView titleView;

    public CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView cardHeaderSubtitle,
            AppCompatImageView icon, AppCompatTextView cardHeaderTitle, AppCompatTextView headerExtra) {
        super(_bindingComponent, _root, _localFieldCount);
        // messageView receives the cardHeaderSubtitle argument and titleView the cardHeaderTitle
        // argument, so field and parameter names differ.
        this.messageView = cardHeaderSubtitle;
        this.icon = icon;
        this.titleView = cardHeaderTitle;
    }

}
