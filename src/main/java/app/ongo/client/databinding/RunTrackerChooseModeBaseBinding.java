/*
 * Base binding for a mode-chooser layout. It keeps the running and treadmill TextViews as fields
 * along with a String mode variable. Subclasses implement setMode; the one in this package stores
 * the value and requests a rebind.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class RunTrackerChooseModeBaseBinding extends ViewDataBinding {
    public final TextView runningButton;
    public final TextView treadmillButton;

    public String mode;

    public RunTrackerChooseModeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout
        , FragmentContainerView mapFragment
        , TextView runningButton
        , LinearLayout statsContainer
        , TextView treadmillButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.runningButton = runningButton;
        this.treadmillButton = treadmillButton;
    }

    public abstract void setMode(String Mode);
}
