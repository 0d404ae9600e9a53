/*
 * Minimal abstract binding that only passes the component, the root and the local field count to
 * ViewDataBinding. It keeps no view references.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {

public LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        ) {
    super(_bindingComponent, _root, _localFieldCount);
}
}
