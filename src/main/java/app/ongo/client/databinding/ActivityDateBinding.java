/*
 * Gives a date layout's binding a public handle to its one label TextView, which subclasses pass
 * in through the constructor along with the values ViewDataBinding needs.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDateBinding extends ViewDataBinding {
    public final TextView activityDateLabel;


    public ActivityDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activityDateLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityDateLabel = activityDateLabel;
    }
}
