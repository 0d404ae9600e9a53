/*
 * Declares the treadmill tracker screen's binding with three bindable values (a stats string, a
 * progress Integer and a label string) and five views kept as fields. Subclasses find the views,
 * pass them to the constructor and implement the three setters. The constructor takes nine views
 * but keeps only the controls switcher, the bottom bar and three buttons. The image, location
 * button, stats container and placeholder are not stored.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

public abstract class RunTrackerTreadmillBinding extends ViewDataBinding {
    // variables
    public String mStatsValue;
    public Integer mProgress;
    public String mLabelText;
    // views
    public final ViewSwitcher runTrackerTreadmillControlsSwitcher;
    public final LinearLayout runTrackerTreadmillBottomBar;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton runTrackerTreadmillPauseButton;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton runTrackerTreadmillPlayButton;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton runTrackerTreadmillStopButton;

    public RunTrackerTreadmillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewSwitcher runTrackerTreadmillControlsSwitcher, LinearLayout runTrackerTreadmillBottomBar, ImageView runTrackerTreadmillImage
        , com.google.android.material.floatingactionbutton.FloatingActionButton runTrackerTreadmillLocationButton, com.google.android.material.floatingactionbutton.FloatingActionButton runTrackerTreadmillPauseButton, com.google.android.material.floatingactionbutton.FloatingActionButton runTrackerTreadmillPlayButton
        , LinearLayout runTrackerTreadmillStatsContainer, com.google.android.material.floatingactionbutton.FloatingActionButton runTrackerTreadmillStopButton, Space runTrackerTreadmillVolumePlaceholder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.runTrackerTreadmillControlsSwitcher = runTrackerTreadmillControlsSwitcher;
        this.runTrackerTreadmillBottomBar = runTrackerTreadmillBottomBar;
        this.runTrackerTreadmillPauseButton = runTrackerTreadmillPauseButton;
        this.runTrackerTreadmillPlayButton = runTrackerTreadmillPlayButton;
        this.runTrackerTreadmillStopButton = runTrackerTreadmillStopButton;
    }
    /**
     * The value fields are public, so writing mStatsValue directly skips this setter and, in the
     * implementation below, skips the dirty bit and rebind request that the setter makes.
     */
    public abstract void setStatsValue(String StatsValue);

    public abstract void setLabelText(String LabelText);

    public abstract void setProgress(Integer Progress);
}
