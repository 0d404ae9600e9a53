/*
 * Abstract data-binding base for the profile timeline date row, built by
 * ProfileTimelineDateBindingImpl from slot 1 of its mapped views.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseProfileTimelineDateBinding extends ViewDataBinding {

    public BaseProfileTimelineDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView profileTimelineDateLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
