/*
 * Abstract binding for a run-tracking screen. It keeps the control buttons and both controls
 * containers as final view fields, and seven bound values as plain fields: speed, pace, distance,
 * calories and elapsed text, a progress number and controls visibility. A subclass supplies the
 * views through the constructor and implements the setters, which store each value and schedule a
 * rebind.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RunTrackerBinding extends ViewDataBinding {
    public final ViewSwitcher runTrackerControlsContainer;
    public final FloatingActionButton runTrackerVolumeButton;
    /**
     * Value fields are not final and start as null, and each is replaced by its setter in the
     * subclass.
     */
    public String speedText;
    public Integer progressValue;
    public String paceText;
    public final FloatingActionButton runTrackerStopButton;
    public String distanceText;
    public final FloatingActionButton runTrackerPauseButton;
    public final FloatingActionButton runTrackerPlayButton;
    public final LinearLayout runTrackerControlsContainer_layout;
    public String caloriesText;
    public final FloatingActionButton runTrackerLocationButton;
    public Boolean controlsVisible;
    public String elapsedTime;


    /**
     * runTrackerControlsContainer is the ViewSwitcher, while runTrackerControlsContainer_layout is
     * a separate LinearLayout whose visibility the subclass drives from controlsVisible.
     */
    public RunTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewSwitcher runTrackerControlsContainer, LinearLayout runTrackerControlsContainer_layout, FloatingActionButton runTrackerLocationButton, FragmentContainerView runTrackerMapViewFragment, FloatingActionButton runTrackerPauseButton, FloatingActionButton runTrackerPlayButton, LinearLayout runTrackerStatsContainer, FloatingActionButton runTrackerStopButton, FloatingActionButton runTrackerVolumeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.runTrackerControlsContainer = runTrackerControlsContainer;
        this.runTrackerControlsContainer_layout = runTrackerControlsContainer_layout;
        this.runTrackerLocationButton = runTrackerLocationButton;
        this.runTrackerPauseButton = runTrackerPauseButton;
        this.runTrackerPlayButton = runTrackerPlayButton;
        this.runTrackerStopButton = runTrackerStopButton;
        this.runTrackerVolumeButton = runTrackerVolumeButton;
    }
    public abstract void setSpeedText(String speedText);
    /**
     * setProgress writes the progressValue field; the names differ.
     */
    public abstract void setProgress(Integer progressValue);
    public abstract void setPaceText(String paceText);
    public abstract void setDistanceText(String distanceText);
    public abstract void setCaloriesText(String caloriesText);
    public abstract void setControlsVisible(Boolean controlsVisible);
    public abstract void setElapsedTime(String elapsedTime);
}
